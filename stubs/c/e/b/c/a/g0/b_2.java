// Stand-in for the ads RewardedAd: no ad service is reachable, so a load never yields an ad and
// reports "no fill" to its callback on the main thread.
package c.e.b.c.a.g0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class b_2 {
    /** show: shows the ad; the listener hears of the reward once earned. */
    public abstract void b(Activity activity, c.e.b.c.a.s rewardListener);

    /** setFullScreenContentCallback */
    public abstract void a(c.e.b.c.a.l callback);

    /** load: there is no ad to serve, so the callback is told "no fill". */
    public static void c(Context context, String adUnitId, c.e.b.c.a.e_2 request,
                         final c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.a(new c.e.b.c.a.a_2(c.e.b.c.a.a_2.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            }
        });
    }
}
