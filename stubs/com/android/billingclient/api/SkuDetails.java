// Stand-in for Play Billing's SkuDetails: the store's JSON of one product.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
    // Original JSON and its parsed form
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException
    {
        this.a = json;
        this.b = new JSONObject(json);
    }

    // Price, formatted with its currency ("0,99 €")
    public String a()
    {
        return b.optString("price");
    }

    // Title
    public String b()
    {
        return b.optString("title");
    }

    // SKU
    public String c()
    {
        return b.optString("productId");
    }

    // Type: "inapp" or "subs"
    public String d()
    {
        return b.optString("type");
    }

    // Package of the SKU when it is not the app's ("" otherwise)
    public String e()
    {
        return b.optString("skuPackageName");
    }
}
