// Stand-in for Glide's BaseRequestOptions: the option flags (d), whether a transformation may be
// added (q), whether the transformation only scales (B), the downsample strategy and the
// transformation.
package c.c.a.p;

import c.c.a.l.w.c.BitmapTransformation;
import c.c.a.l.w.c.l;

public class a_2 implements Cloneable {
    /** Flag bit: a transformation was set. */
    public static final int TRANSFORMATION = 2048;
    /** Flag bit: a downsample strategy was set. */
    public static final int DOWNSAMPLE = 1 << 20;

    public int d;
    public boolean q = true;
    public boolean B;
    public l downsample = l.c_4;
    public BitmapTransformation transformation;

    /** Whether flag is set in flags. */
    public static boolean g(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy of these options. */
    public a_2 c_5() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the downsample strategy and the transformation. */
    public a_2 h(l strategy, BitmapTransformation transformation) {
        downsample = strategy;
        this.transformation = transformation;
        d |= DOWNSAMPLE | TRANSFORMATION;
        return this;
    }
}
