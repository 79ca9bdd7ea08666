// Stand-in for Play Billing's BillingClientImpl. The app's inlined code drives it through its
// fields: a state (0 disconnected, 1 connecting, 2 connected, 3 closed), b library version,
// c main-thread handler, d broadcast manager, e app context, f the bound store service,
// g the service connection, h..p what the service supports, q pending purchases enabled,
// r the executor of service calls.
package c.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import c.e.b.c.h.s.a_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class d_2 extends c_2
{
    public static final String VERSION = "3.0.3";

    public volatile int a;
    public final String b;
    public final Handler c;
    public final y d;
    public final Context e;
    public volatile IInAppBillingService f;
    public t g;
    // subscriptions, subscription updates, (6) buy intent extra params,
    // (8) acknowledge and pending purchases, (9) offer id tokens, (10) SKU packages,
    // multi-item purchases
    public boolean h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean o;
    public boolean p;
    public final boolean q;
    public ExecutorService r;

    // version: null (the library's own)
    public d_2(String version, Context context, j listener)
    {
        this.b = VERSION;
        this.e = context.getApplicationContext();
        this.c = new Handler(Looper.getMainLooper());
        this.d = new y(this.e, listener);
        this.q = true;
        this.a = 0;
    }

    // isReady()
    public boolean c()
    {
        return a == 2 && f != null && g != null;
    }

    // The result when a call could not be scheduled
    public g_2 e()
    {
        return a == 0 || a == 3 ? u.l : u.e;
    }

    // A failed purchase flow: to the purchases listener, on the main thread
    public void f(final g_2 result)
    {
        runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                d.b.a.a(result, null);
            }
        });
    }

    // Runs the call on the executor r; past 95% of the timeout it is cancelled and onTimeout runs
    // on the main thread. Null when it could not be scheduled.
    public <T> Future<T> g(Callable<T> callable, long timeoutMillis, final Runnable onTimeout)
    {
        try
        {
            synchronized (this)
            {
                if (r == null)
                    r = Executors.newSingleThreadExecutor(new ThreadFactory()
                    {
                        @Override
                        public Thread newThread(Runnable runnable)
                        {
                            Thread thread = new Thread(runnable, "PlayBillingLibrary");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
            }
            final Future<T> future = r.submit(callable);
            c.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (future.isDone() || future.isCancelled())
                        return;
                    future.cancel(true);
                    a_2.b("BillingClient", "Async task is taking too long, cancelled.");
                    if (onTimeout != null)
                        onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        }
        catch (Exception e)
        {
            a_2.b("BillingClient", "Async task could not be scheduled: " + e);
            return null;
        }
    }

    // queryPurchases(): waits up to 5 s for the store's list
    @Override
    public Purchase.PurchasesResult a(final String skuType)
    {
        if (!c())
            return new Purchase.PurchasesResult(u.l, null);
        Future<Purchase.PurchasesResult> future = g(new Callable<Purchase.PurchasesResult>()
        {
            @Override
            public Purchase.PurchasesResult call() throws Exception
            {
                return queryPurchases(skuType);
            }
        }, 5000L, null);
        try
        {
            return future.get(5000L, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException e)
        {
            return new Purchase.PurchasesResult(u.m, null);
        }
        catch (Exception e)
        {
            return new Purchase.PurchasesResult(u.e, null);
        }
    }

    private Purchase.PurchasesResult queryPurchases(String skuType) throws Exception
    {
        a_2.a("BillingClient", "Querying owned items, item type: " + skuType);
        Bundle answer = f.getPurchases(3, e.getPackageName(), skuType, null);
        int code = a_2.d(answer, "BillingClient");
        if (code != 0)
            return new Purchase.PurchasesResult(new g_2(code, "Could not get the purchases."), null);
        List<String> data = answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = answer.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int index = 0; index < data.size(); index++)
            purchases.add(new Purchase(data.get(index), signatures.get(index)));
        return new Purchase.PurchasesResult(u.k, purchases);
    }

    // querySkuDetailsAsync(): the store's details of the SKUs of one type, to the listener on the
    // main thread (in the store's order)
    public void querySkuDetailsAsync(final String skuType, final List<String> skus, final k listener)
    {
        if (!c())
        {
            listener.a(u.l, null);
            return;
        }
        g(new Callable<Void>()
        {
            @Override
            public Void call()
            {
                g_2 result;
                List<SkuDetails> details = new ArrayList<>();
                try
                {
                    result = querySkuDetails(skuType, skus, details);
                }
                catch (Exception e)
                {
                    a_2.b("BillingClient", "querySkuDetails failed: " + e);
                    result = u.l;
                }
                final g_2 answer = result;
                final List<SkuDetails> found = answer.a == 0 ? details : null;
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.a(answer, found);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable()
        {
            @Override
            public void run()
            {
                listener.a(u.m, null);
            }
        });
    }

    private g_2 querySkuDetails(String skuType, List<String> skus, List<SkuDetails> out) throws Exception
    {
        Bundle request = new Bundle();
        request.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        request.putString("playBillingLibraryVersion", b);
        Bundle answer = f.getSkuDetails(3, e.getPackageName(), skuType, request);
        int code = a_2.d(answer, "BillingClient");
        if (code != 0)
            return new g_2(code, "Could not get the SKU details.");
        for (String json : answer.getStringArrayList("DETAILS_LIST"))
            out.add(new SkuDetails(json));
        return u.k;
    }

    void runOnMain(Runnable action)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            action.run();
        else
            c.post(action);
    }
}
