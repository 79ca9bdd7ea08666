// Stand-in for the ads AdRequest: an empty request (no targeting).
package c.e.b.c.a;

public final class e_2 {
    public e_2() {
    }
}
