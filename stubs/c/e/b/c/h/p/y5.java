// Stand-in for ML Kit's logger options: library name, log channels, priority and event type.
package c.e.b.c.h.p;

import c.e.b.a.d_2;

public class y5 {
    public final String a;

    public y5(String libraryName, Boolean enableClearcut, boolean enableFirelog, d_2 priority, Integer eventType) {
        a = libraryName;
    }
}
