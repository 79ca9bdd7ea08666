// Stand-in for the event transport's Priority: only the value the program names.
package c.e.b.a;

public enum d_2 {
    VERY_LOW
}
