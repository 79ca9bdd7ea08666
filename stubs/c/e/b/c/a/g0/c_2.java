// Stand-in for the ads RewardedAdLoadCallback: the result of a rewarded-ad load.
package c.e.b.c.a.g0;

public abstract class c_2 {
    /** onAdLoaded */
    public void b(b_2 ad) {
    }

    /** onAdFailedToLoad */
    public void a(c.e.b.c.a.a_2 error) {
    }
}
