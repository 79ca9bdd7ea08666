// Stand-in for ML Kit's event logger: there is no telemetry service, so events go to the log.
package c.e.b.c.h.p;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f6 {
    public final y5 options;
    /** Time (elapsedRealtime) each event was last logged, to limit how often it is logged. */
    public final Map<n4, Long> h = new ConcurrentHashMap<>();

    public f6(y5 options) {
        this.options = options;
    }

    /** Records an event. */
    public void a(g6 event, n4 name) {
        Log.d("MLKit", options.a + ": " + name + " " + event);
    }
}
