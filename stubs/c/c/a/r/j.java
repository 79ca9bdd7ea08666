// Stand-in for Glide's Util: a() asserts that the caller is on the main thread.
package c.c.a.r;

import android.os.Looper;

public class j {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
