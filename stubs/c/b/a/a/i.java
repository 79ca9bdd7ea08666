// Stand-in for Play Billing's ConsumeResponseListener.
package c.b.a.a;

public interface i
{
    void a(g_2 result, String purchaseToken);
}
