// Stand-in for ML Kit's event logger: there is no telemetry service, so events go to the log
// and are kept in memory (the most recent ones) for whoever wants to look at them.
package c.e.b.c.h.p;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f6 {
    private static final int KEPT_EVENTS = 50;

    public final y5 options;
    /** Time (elapsedRealtime) each event was last logged, to limit how often it is logged. */
    public final Map<n4, Long> h = new ConcurrentHashMap<>();
    private final List<String> events = new ArrayList<>();

    public f6(y5 options) {
        this.options = options;
    }

    /** Records an event. */
    public void a(g6 event, n4 name) {
        String line = name + " " + event;
        synchronized (events) {
            events.add(line);
            if (events.size() > KEPT_EVENTS) {
                events.remove(0);
            }
        }
        Log.d("MLKit", options.a + ": " + line);
    }

    /** The events recorded so far (oldest first). */
    public List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
