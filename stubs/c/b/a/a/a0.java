// Stand-in for Play Billing's consume call: runs on the client's executor and gives the store's
// answer to the listener on the main thread.
package c.b.a.a;

import c.e.b.c.h.s.a_2;

import java.util.concurrent.Callable;

public class a0 implements Callable<Void>
{
    private final d_2 client;
    private final h params;
    private final i listener;

    public a0(d_2 client, h params, i listener)
    {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call()
    {
        final String token = params.a;
        g_2 result;
        try
        {
            a_2.a("BillingClient", "Consuming purchase with token: " + token);
            // This stub always calls the service's API 3 consumePurchase, whereas Play Billing
            // uses consumePurchaseExtraParams at API 9 when the service supports it.
            int code = client.f.consumePurchase(3, client.e.getPackageName(), token);
            if (code == 0)
                a_2.a("BillingClient", "Successfully consumed purchase.");
            else
                a_2.b("BillingClient", "Error consuming purchase with token. Response code: " + code);
            result = code == 0 ? u.k : new g_2(code, "Error consuming purchase.");
        }
        catch (Exception e)
        {
            a_2.b("BillingClient", "Error consuming purchase: " + e);
            result = u.l;
        }
        final g_2 answer = result;
        client.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                listener.a(answer, token);
            }
        });
        return null;
    }
}
