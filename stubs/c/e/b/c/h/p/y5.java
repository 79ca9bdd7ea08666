// Stand-in for ML Kit's logger options: library name, log channels, priority and event type.
package c.e.b.c.h.p;

import c.e.b.a.d_2;

public class y5 {
    public final String a;
    public final Boolean b;
    public final boolean c;
    public final d_2 d;
    public final Integer e;

    public y5(String libraryName, Boolean enableClearcut, boolean enableFirelog, d_2 priority, Integer eventType) {
        a = libraryName;
        b = enableClearcut;
        c = enableFirelog;
        d = priority;
        e = eventType;
    }
}
