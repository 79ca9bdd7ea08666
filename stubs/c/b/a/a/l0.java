// Stand-in for Play Billing's buy-intent call with extra params (service API 6 and later).
package c.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class l0 implements Callable<Bundle>
{
    private final d_2 client;
    private final int apiVersion;
    private final SkuDetails details;
    private final String skuType;
    private final Bundle extras;

    public l0(d_2 client, int apiVersion, SkuDetails details, String skuType, f_2 params, Bundle extras)
    {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public Bundle call() throws Exception
    {
        return client.f.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), details.c(),
                skuType, null, extras);
    }
}
