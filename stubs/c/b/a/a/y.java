// Stand-in for Play Billing's broadcast manager: the app context (a) and the receiver (b) of
// PURCHASES_UPDATED. The app registers b itself; a() unregisters it.
package c.b.a.a;

import android.content.Context;

import c.e.b.c.h.s.a_2;

public class y
{
    public final Context a;
    public final x b;

    public y(Context context, j listener)
    {
        this.a = context;
        this.b = new x(this, listener);
    }

    public void a()
    {
        if (!b.b)
        {
            a_2.b("BillingBroadcastManager", "Receiver is not registered.");
            return;
        }
        a.unregisterReceiver(b);
        b.b = false;
    }
}
