// Stand-in for ML Kit's InputImage built from a bitmap: a the bitmap, b width, c height,
// d rotation in degrees.
package c.e.e.c.a;

import android.graphics.Bitmap;

public class a_2 {
    public final Bitmap a;
    public final int b;
    public final int c;
    public final int d;

    public a_2(Bitmap bitmap, int rotation) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        a = bitmap;
        b = bitmap.getWidth();
        c = bitmap.getHeight();
        d = rotation;
    }
}
