// Stand-in for ML Kit's logging event data, built from an o4.
package c.e.b.c.h.p;

public class g6 {
    /** The image information of the event, or null. */
    public final j4 a;

    public g6(o4 builder) {
        a = builder.c;
    }

    @Override
    public String toString() {
        return "event{" + a + "}";
    }
}
