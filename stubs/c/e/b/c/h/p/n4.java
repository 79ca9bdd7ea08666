// Stand-in for ML Kit's logging enum of event names: only the value the program names.
package c.e.b.c.h.p;

public enum n4 {
    INPUT_IMAGE_CONSTRUCTION
}
