// Stand-in for Play Billing's PURCHASES_UPDATED receiver: hands the purchases that the purchase
// screen (ProxyBillingActivity) broadcasts to the app's listener (a), on the main thread.
package c.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.e.b.c.h.s.a_2;

public class x extends BroadcastReceiver
{
    public final j a;
    // Registered
    public boolean b;
    public final y c_4;

    public x(y manager, j listener)
    {
        this.c_4 = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        int code = a_2.d(extras, "BillingBroadcastManager");
        String message = extras.getString("DEBUG_MESSAGE", "");
        a.a(new g_2(code, message), a_2.e(extras, "BillingBroadcastManager"));
    }
}
