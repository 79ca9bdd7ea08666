// Stand-in for the ads FullScreenContentCallback: what a full-screen ad reports while shown.
package c.e.b.c.a;

public abstract class l {
    /** onAdDismissedFullScreenContent */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void b(a_2 error) {
    }
}
