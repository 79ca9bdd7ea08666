// Part of the Glide stand-in: a transformation of a decoded bitmap to the requested size (the
// base of the c.c.a.l.w.c transformations i, j, q).
package c.c.a.l.w.c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap source, int width, int height);

    /** The source scaled by scale and placed at (dx, dy) in a width x height bitmap. */
    protected static Bitmap draw(Bitmap source, int width, int height, float scale, float dx, float dy) {
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
