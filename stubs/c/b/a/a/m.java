// Stand-in for Play Billing's plain buy-intent call (service API 3).
package c.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class m implements Callable<Bundle>
{
    private final d_2 client;
    private final SkuDetails details;
    private final String skuType;

    public m(d_2 client, SkuDetails details, String skuType)
    {
        this.client = client;
        this.details = details;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() throws Exception
    {
        return client.f.getBuyIntent(3, client.e.getPackageName(), details.c(), skuType, null);
    }
}
