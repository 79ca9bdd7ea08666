// Stand-in for ML Kit's logging enum of image formats: only the value the program names.
package c.e.b.c.h.p;

public enum e4 {
    BITMAP
}
