// Stand-in for the ads RewardItem: the reward's amount and type.
package c.e.b.c.a.g0;

public interface a_2 {
    int a();

    String b();
}
