// The server side of the Functions replacement: the app's two functions, which check a purchase
// token with the store (the billing stand-in's StoreService). Each answers a map whose text form
// puts the code where the app reads it: verifyProduct {sku_id, code},
// verifySubcription {sku_id, purchase_token, code}; code 200 for a purchase the store holds,
// 403 for one it does not, 400 for a call without SKU or token.
package c.e.d.w;

import com.android.billingclient.api.StoreService;

import java.util.LinkedHashMap;
import java.util.Map;

public class FunctionsServer
{
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;

    public Object call(String name, Object data) throws Exception
    {
        if ("verifyProduct".equals(name))
            return verifyProduct(argument(data, "sku_id"), argument(data, "purchase_token"));
        if ("verifySubcription".equals(name))
            return verifySubscription(argument(data, "sku_id"), argument(data, "purchase_token"));
        throw new Exception("NOT_FOUND: no function named " + name);
    }

    private static Map<String, Object> verifyProduct(String sku, String token)
    {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sku_id", sku);
        answer.put("code", verify(sku, token));
        return answer;
    }

    private static Map<String, Object> verifySubscription(String sku, String token)
    {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sku_id", sku);
        answer.put("purchase_token", token);
        answer.put("code", verify(sku, token));
        return answer;
    }

    private static int verify(String sku, String token)
    {
        if (sku == null || sku.isEmpty() || token == null || token.isEmpty())
            return BAD_REQUEST;
        return StoreService.holds(sku, token) ? OK : FORBIDDEN;
    }

    private static String argument(Object data, String key)
    {
        return (String) ((Map<?, ?>) data).get(key);
    }
}
