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
import android.text.TextUtils;

import c.e.b.c.h.s.a_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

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

    private static final AtomicInteger THREADS = new AtomicInteger();

    public d_2(String version, Context context, j listener)
    {
        this.b = version == null ? VERSION : version;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
                            Thread thread = new Thread(runnable, "PlayBillingLibrary-" + THREADS.incrementAndGet());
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
        if (TextUtils.isEmpty(skuType))
        {
            a_2.b("BillingClient", "Please provide a valid SKU type.");
            return new Purchase.PurchasesResult(u.f, null);
        }
        Future<Purchase.PurchasesResult> future = g(new Callable<Purchase.PurchasesResult>()
        {
            @Override
            public Purchase.PurchasesResult call() throws Exception
            {
                return queryPurchases(skuType);
            }
        }, 5000L, null);
        if (future == null)
            return new Purchase.PurchasesResult(e(), null);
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
        List<Purchase> purchases = new ArrayList<>();
        String continuation = null;
        do
        {
            IInAppBillingService service = f;
            if (service == null)
                return new Purchase.PurchasesResult(u.l, null);
            Bundle answer = service.getPurchases(3, e.getPackageName(), skuType, continuation);
            int code = a_2.d(answer, "BillingClient");
            if (code != 0)
                return new Purchase.PurchasesResult(new g_2(code, "Could not get the purchases."), null);
            List<String> data = answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = answer.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (data == null || signatures == null || data.size() != signatures.size())
                return new Purchase.PurchasesResult(u.e, null);
            for (int index = 0; index < data.size(); index++)
            {
                try
                {
                    Purchase purchase = new Purchase(data.get(index), signatures.get(index));
                    if (TextUtils.isEmpty(purchase.b()))
                        a_2.b("BillingClient", "A purchase without a token: " + purchase);
                    purchases.add(purchase);
                }
                catch (JSONException e)
                {
                    a_2.b("BillingClient", "Purchase data that is not JSON: " + e.getMessage());
                    return new Purchase.PurchasesResult(u.e, null);
                }
            }
            continuation = answer.getString("INAPP_CONTINUATION_TOKEN");
        }
        while (!TextUtils.isEmpty(continuation));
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
        if (TextUtils.isEmpty(skuType))
        {
            listener.a(u.f, null);
            return;
        }
        Future<Void> future = g(new Callable<Void>()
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
        if (future == null)
            listener.a(e(), null);
    }

    private g_2 querySkuDetails(String skuType, List<String> skus, List<SkuDetails> out) throws Exception
    {
        // The service takes at most 20 SKUs a call
        for (int start = 0; start < skus.size(); start += 20)
        {
            ArrayList<String> chunk = new ArrayList<>(skus.subList(start, Math.min(skus.size(), start + 20)));
            Bundle request = new Bundle();
            request.putStringArrayList("ITEM_ID_LIST", chunk);
            request.putString("playBillingLibraryVersion", b);
            IInAppBillingService service = f;
            if (service == null)
                return u.l;
            Bundle answer = service.getSkuDetails(3, e.getPackageName(), skuType, request);
            int code = a_2.d(answer, "BillingClient");
            if (code != 0)
                return new g_2(code, "Could not get the SKU details.");
            List<String> list = answer.getStringArrayList("DETAILS_LIST");
            if (list == null)
                return new g_2(g_2.ERROR, "The SKU details answer has no DETAILS_LIST.");
            for (String json : list)
            {
                try
                {
                    out.add(new SkuDetails(json));
                }
                catch (JSONException | IllegalArgumentException e)
                {
                    a_2.b("BillingClient", "SKU details that can't be read: " + json);
                    return new g_2(g_2.ERROR, "SKU details that can't be read.");
                }
            }
        }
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
