// Stand-in for Play Billing's Purchase: the store's JSON of one purchase and its signature.
package com.android.billingclient.api;

import c.b.a.a.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase
{
    // Signature, parsed JSON
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException
    {
        this.b = signature;
        this.c = new JSONObject(json);
    }

    // Order id
    public String a()
    {
        return c.optString("orderId");
    }

    // Purchase token
    public String b()
    {
        return c.optString("token", c.optString("purchaseToken"));
    }

    // SKU
    public String c()
    {
        return c.optString("productId");
    }

    // queryPurchases' answer: the purchases (null on failure) and the result
    public static class PurchasesResult
    {
        public final List<Purchase> a;
        public final g_2 b;

        public PurchasesResult(g_2 result, List<Purchase> purchases)
        {
            this.b = result;
            this.a = purchases;
        }
    }
}
