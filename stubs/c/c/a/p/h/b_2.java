// Stand-in for Glide's BitmapImageViewTarget: sets the loaded bitmap on the image view.
package c.c.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2<Bitmap> {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
