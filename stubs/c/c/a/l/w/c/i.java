// Stand-in for Glide's CenterCrop: scales the image to cover the size and crops the middle.
package c.c.a.l.w.c;

import android.graphics.Bitmap;

public class i extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        float dx = (width - source.getWidth() * scale) / 2f;
        float dy = (height - source.getHeight() * scale) / 2f;
        return draw(source, width, height, scale, dx, dy);
    }
}
