// Stand-in for Play Billing's table of fixed BillingResults (the field names are the ones the
// app's inlined billing code reads).
package c.b.a.a;

public class u
{
    // Acknowledging needs a newer billing service
    public static final g_2 b = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support acknowledging purchases.");
    public static final g_2 c = new g_2(g_2.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final g_2 d = new g_2(g_2.DEVELOPER_ERROR, "Client is already connecting to the billing service.");
    public static final g_2 e = new g_2(g_2.ERROR, "An internal error occurred.");
    public static final g_2 g = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final g_2 h = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support offer id tokens.");
    public static final g_2 i = new g_2(g_2.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final g_2 k = new g_2(g_2.OK, "");
    public static final g_2 l = new g_2(g_2.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final g_2 m = new g_2(g_2.SERVICE_TIMEOUT, "Timeout communicating with the billing service.");
    public static final g_2 n = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final g_2 o = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support subscription updates.");
    public static final g_2 p = new g_2(g_2.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
}
