// Stand-in for ML Kit's logging builder of a vision event: field c holds the image information.
package c.e.b.c.h.p;

public class o4 {
    public j4 c;
}
