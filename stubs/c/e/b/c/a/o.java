// Stand-in for Play services Preconditions and MobileAds.initialize: argument checks, and an ads
// init that finds no ad service.
package c.e.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.e.b.c.a.z.b_2;
import c.e.b.c.a.z.c_2;

public class o {

    /** MobileAds.initialize: there is no ad service, so the listener gets a status with no adapters. */
    public static void m(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }

    /** checkNotEmpty. */
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** checkNotNull. */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
