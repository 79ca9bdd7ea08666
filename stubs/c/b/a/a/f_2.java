// Stand-in for Play Billing's BillingFlowParams, filled field by field by the app.
package c.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2
{
    // Whether the first SKU names a package of its own
    public boolean a;
    // Obfuscated account id
    public String b;
    // Old SKU to replace
    public String c;
    // Old SKU's purchase token
    public String d;
    // Obfuscated profile id
    public String e;
    // Proration mode
    public int f;
    // The SKUs to buy
    public ArrayList<SkuDetails> g;
    // VR purchase flow
    public boolean h;
}
