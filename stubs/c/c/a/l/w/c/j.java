// Stand-in for Glide's CenterInside: an image larger than the size is scaled down to fit in it;
// a smaller one stays as it is.
package c.c.a.l.w.c;

import android.graphics.Bitmap;

public class j extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return q.fit(source, width, height);
    }
}
