// Stand-in for Play Billing's service connection: when the store's service is bound, checks what
// it supports (on the client's executor) and reports the setup result to the listener (f) on the
// main thread. d is the lock of f and e ("ended": nothing more is reported).
package c.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import c.e.b.c.h.s.a_2;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;

public class t implements ServiceConnection
{
    public final Object d = new Object();
    public boolean e;
    public e f;
    private final d_2 client;

    public t(d_2 client, e listener)
    {
        this.client = client;
        this.f = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        a_2.a("BillingClient", "Billing service connected.");
        client.f = (IInAppBillingService) binder;
        client.g(new Callable<Void>()
        {
            @Override
            public Void call()
            {
                checkSupport();
                return null;
            }
        }, 30000L, new Runnable()
        {
            @Override
            public void run()
            {
                client.a = 0;
                client.f = null;
                report(u.m);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        a_2.b("BillingClient", "Billing service disconnected.");
        client.f = null;
        client.a = 0;
        synchronized (d)
        {
            if (f != null && !e)
                f.b();
        }
    }

    // Runs on the client's executor
    private void checkSupport()
    {
        String packageName = client.e.getPackageName();
        int code;
        try
        {
            IInAppBillingService service = client.f;
            code = service.isBillingSupported(3, packageName, "inapp");
            if (code == 0)
            {
                client.h = service.isBillingSupported(3, packageName, "subs") == 0;
                client.i = service.isBillingSupported(5, packageName, "subs") == 0;
                client.k = service.isBillingSupported(6, packageName, "subs") == 0;
                client.l = service.isBillingSupported(8, packageName, "inapp") == 0;
                client.n = service.isBillingSupported(9, packageName, "inapp") == 0;
                client.o = service.isBillingSupported(10, packageName, "inapp") == 0;
                client.p = service.isBillingSupported(12, packageName, "inapp") == 0;
                client.a = 2;
            }
        }
        catch (Exception e)
        {
            a_2.b("BillingClient", "Error while checking the billing service: " + e);
            code = 3;
        }
        if (code != 0)
        {
            client.a = 0;
            client.f = null;
        }
        report(code == 0 ? u.k : u.c);
    }

    // To the listener, on the main thread, unless the connection was ended
    private void report(final g_2 result)
    {
        client.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (d)
                {
                    if (f != null && !e)
                        f.a(result);
                }
            }
        });
    }
}
