package app.manuales.core;

import android.util.Log;

import c.b.a.a.d_2;
import c.b.a.a.e;
import c.b.a.a.g_2;
import c.b.a.a.k;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.pelnelia.manualesmotos.Principal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Result of the billing setup. When billing works it reads the store's details of the coin packs,
 * the ad removal and the subscriptions into Principal (each list in the order of its SKU array,
 * set only when the store has every SKU of it) and checks the user's subscriptions.
 */
public class BillingSetupListener implements e
{
    private static final String TAG = "Billing";

    public final Principal principal;

    public BillingSetupListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void a(g_2 result)
    {
        if (result.a != g_2.OK)
        {
            Log.w(TAG, "Billing setup failed: " + result);
            return;
        }
        d_2 client = (d_2) principal.billingClient;
        client.querySkuDetailsAsync("inapp", Arrays.asList(principal.coinPackSkus), new k()
        {
            @Override
            public void a(g_2 answer, List<SkuDetails> details)
            {
                principal.coinPackDetails = ordered(principal.coinPackSkus, answer, details);
            }
        });
        client.querySkuDetailsAsync("inapp", Arrays.asList(principal.noAdsSkus), new k()
        {
            @Override
            public void a(g_2 answer, List<SkuDetails> details)
            {
                List<SkuDetails> found = ordered(principal.noAdsSkus, answer, details);
                principal.noAdsDetails = found == null ? null : found.get(0);
            }
        });
        client.querySkuDetailsAsync("subs", Arrays.asList(principal.subscriptionSkus), new k()
        {
            @Override
            public void a(g_2 answer, List<SkuDetails> details)
            {
                principal.subscriptionDetails = ordered(principal.subscriptionSkus, answer, details);
            }
        });
        checkSubscriptions(principal);
    }

    @Override
    public void b()
    {
        Log.w(TAG, "Billing service disconnected");
    }

    // Verifies each completed subscription the store lists for the user
    public static void checkSubscriptions(Principal principal)
    {
        Purchase.PurchasesResult owned = principal.billingClient.a("subs");
        if (owned.a == null)
        {
            Log.w(TAG, "Subscriptions not available: " + owned.b);
            return;
        }
        for (Purchase purchase : owned.a)
            if (completed(purchase))
                principal.verifySubscription(purchase);
    }

    // purchaseState 4 is a pending payment
    private static boolean completed(Purchase purchase)
    {
        return purchase.c.optInt("purchaseState", 1) != 4;
    }

    // The details in the order of the SKUs; null unless every SKU is there
    private static List<SkuDetails> ordered(String[] skus, g_2 answer, List<SkuDetails> details)
    {
        if (answer.a != g_2.OK || details == null)
        {
            Log.w(TAG, "SKU details not available: " + answer);
            return null;
        }
        List<SkuDetails> result = new ArrayList<>();
        for (String sku : skus)
        {
            SkuDetails match = null;
            for (SkuDetails item : details)
                if (sku.equals(item.c()))
                    match = item;
            if (match == null)
            {
                Log.w(TAG, "The store has no details of " + sku);
                return null;
            }
            result.add(match);
        }
        return result;
    }
}
