// Stand-in for the Play services Logger: a named log tag.
package c.e.b.c.e.q;

public class a_2 {

    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }
}
