// Stand-in for the ads RewardedAd: a plain ad service. A load yields a plain ad of its own that
// shows nothing; shown, it reports its reward earned and then its dismissal, on the main thread
// after the caller's current work (the caller sets the content callback after it shows the ad).
package c.e.b.c.a.g0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private c.e.b.c.a.l contentCallback;

    /** show: the reward is earned, then the ad is dismissed. */
    public void b(Activity activity, final c.e.b.c.a.s rewardListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rewardListener.a(new a_2() {
                    public int a() {
                        return 1;
                    }

                    public String b() {
                        return "reward";
                    }
                });
                if (contentCallback != null) {
                    contentCallback.a();
                }
            }
        });
    }

    /** setFullScreenContentCallback */
    public void a(c.e.b.c.a.l callback) {
        contentCallback = callback;
    }

    /** load: the callback gets a plain ad on the main thread. */
    public static void c(Context context, String adUnitId, c.e.b.c.a.e_2 request,
                         final c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new b_2());
            }
        });
    }
}
