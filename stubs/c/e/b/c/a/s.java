// Stand-in for the ads OnUserEarnedRewardListener.
package c.e.b.c.a;

public interface s {
    void a(c.e.b.c.a.g0.a_2 reward);
}
