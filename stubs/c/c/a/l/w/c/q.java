// Stand-in for Glide's FitCenter: scales the image (up or down) to fit in the size, keeping its shape.
package c.c.a.l.w.c;

import android.graphics.Bitmap;

public class q extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return fit(source, width, height);
    }

    static Bitmap fit(Bitmap source, int width, int height) {
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        int targetWidth = Math.round(source.getWidth() * scale);
        int targetHeight = Math.round(source.getHeight() * scale);
        if (targetWidth == source.getWidth() && targetHeight == source.getHeight()) {
            return source;
        }
        return draw(source, targetWidth, targetHeight, scale, 0, 0);
    }
}
