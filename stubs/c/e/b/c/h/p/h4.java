// Stand-in for ML Kit's logging builder of image information (a record of an input image).
package c.e.b.c.h.p;

public class h4 {
    /** Construction time in milliseconds. */
    public Long a;
    public i4 b;
    public e4 c;
    /** Byte count. */
    public Integer d;
    /** Width. */
    public Integer e;
    /** Height. */
    public Integer f;
    /** Event type. */
    public Integer g;
}
