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
        a = bitmap;
        b = bitmap.getWidth();
        c = bitmap.getHeight();
        d = rotation;
    }
}
