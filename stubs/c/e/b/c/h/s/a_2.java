// Stand-in for Play Billing's internal helper: logging and reading the billing service's bundles.
package c.e.b.c.h.s;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class a_2
{
    // Informative message
    public static void a(String tag, String message)
    {
        Log.v(tag, message);
    }

    // Warning
    public static void b(String tag, String message)
    {
        Log.w(tag, message);
    }

    // The RESPONSE_CODE of a service answer, OK (0) when the answer holds none
    public static int d(Bundle bundle, String tag)
    {
        return bundle.getInt("RESPONSE_CODE");
    }

    // The purchases of a service answer (INAPP_PURCHASE_DATA_LIST with INAPP_DATA_SIGNATURE_LIST);
    // null when it holds none
    public static List<Purchase> e(Bundle bundle, String tag)
    {
        List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null)
        {
            a(tag, "No purchases in the answer.");
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int index = 0; index < data.size(); index++)
        {
            try
            {
                purchases.add(new Purchase(data.get(index), signatures.get(index)));
            }
            catch (JSONException e)
            {
                b(tag, "Purchase data that is not JSON: " + e.getMessage());
                return null;
            }
        }
        return purchases;
    }
}
