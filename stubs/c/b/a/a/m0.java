// Stand-in for Play Billing's buy-intent call that replaces an old subscription (service API 5).
package c.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class m0 implements Callable<Bundle>
{
    private final d_2 client;
    private final f_2 params;
    private final SkuDetails details;

    public m0(d_2 client, f_2 params, SkuDetails details)
    {
        this.client = client;
        this.params = params;
        this.details = details;
    }

    @Override
    public Bundle call() throws Exception
    {
        Bundle extras = new Bundle();
        ArrayList<String> replaced = new ArrayList<>();
        replaced.add(params.c);
        extras.putStringArrayList("skusToReplace", replaced);
        return client.f.getBuyIntentExtraParams(5, client.e.getPackageName(), details.c(), "subs", null, extras);
    }
}
