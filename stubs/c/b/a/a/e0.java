// Stand-in for Play Billing's acknowledge call: runs on the client's executor and gives the
// store's answer to the listener on the main thread.
package c.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class e0 implements Callable<Void>
{
    private final d_2 client;
    private final a_2 params;
    private final b_2 listener;

    public e0(d_2 client, a_2 params, b_2 listener)
    {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call()
    {
        g_2 result;
        try
        {
            Bundle extras = new Bundle();
            extras.putString("playBillingLibraryVersion", client.b);
            Bundle answer = client.f.acknowledgePurchase(9, client.e.getPackageName(), params.a, extras);
            int code = c.e.b.c.h.s.a_2.d(answer, "BillingClient");
            result = code == 0 ? u.k : new g_2(code, answer.getString("DEBUG_MESSAGE", ""));
        }
        catch (Exception e)
        {
            c.e.b.c.h.s.a_2.b("BillingClient", "Error acknowledging purchase: " + e);
            result = u.l;
        }
        final g_2 answer = result;
        client.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                listener.a(answer);
            }
        });
        return null;
    }
}
