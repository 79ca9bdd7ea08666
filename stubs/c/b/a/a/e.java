// Stand-in for Play Billing's BillingClientStateListener: a() gets the setup result, b() is
// told when the billing service disconnects. Called on the main thread.
package c.b.a.a;

public interface e
{
    void a(g_2 result);

    void b();
}
