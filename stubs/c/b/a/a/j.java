// Stand-in for Play Billing's PurchasesUpdatedListener (purchases is null when none came).
package c.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j
{
    void a(g_2 result, List<Purchase> purchases);
}
