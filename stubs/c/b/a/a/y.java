// Stand-in for Play Billing's broadcast manager: the app context (a) and the receiver (b) of
// PURCHASES_UPDATED. The app registers b itself; a() unregisters it.
package c.b.a.a;

import android.content.Context;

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
        a.unregisterReceiver(b);
        b.b = false;
    }
}
