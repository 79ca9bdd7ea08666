// Stand-in for Play Billing's BillingResult: a response code (a) and a debug message (b).
package c.b.a.a;

public class g_2
{
    // Response codes
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;

    public int a;
    public String b = "";

    public g_2()
    {
    }

    public g_2(int responseCode, String debugMessage)
    {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString()
    {
        return "BillingResult(" + a + (b.isEmpty() ? "" : ", " + b) + ")";
    }
}
