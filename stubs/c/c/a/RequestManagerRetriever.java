// Part of the Glide stand-in (its RequestManagerRetriever): one request manager per activity.
package c.c.a;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class RequestManagerRetriever {
    private final b_2 glide;
    private final Map<Activity, h> managers = new WeakHashMap<>();

    RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    public synchronized h c(Activity activity) {
        h manager = managers.get(activity);
        if (manager == null) {
            manager = new h(glide, activity);
            managers.put(activity, manager);
        }
        return manager;
    }
}
