// Stand-in for Play Billing's BillingClient (the app keeps its client under this type).
package c.b.a.a;

import com.android.billingclient.api.Purchase;

public abstract class c_2
{
    // queryPurchases(skuType): the purchases the store lists for the user
    public abstract Purchase.PurchasesResult a(String skuType);
}
