// Stand-in for ML Kit's logging enum of image source types: only the value the program names.
package c.e.b.c.h.p;

public enum i4 {
    BITMAP
}
