// Stand-in for Glide's RequestManager of one activity: d the Glide instance, e the context.
package c.c.a;

import android.app.Activity;
import android.content.Context;

public class h {
    public final b_2 d;
    public final Context e;
    public final Activity activity;

    public h(b_2 glide, Activity activity) {
        d = glide;
        e = activity;
        this.activity = activity;
    }

    /** Whether loads for this activity may still be shown. */
    public boolean isActive() {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
