// Stand-in for Play Billing's SkuDetailsResponseListener (details is null on failure).
// Called on the main thread.
package c.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k
{
    void a(g_2 result, List<SkuDetails> details);
}
