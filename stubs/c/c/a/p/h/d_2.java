// Stand-in for Glide's DrawableImageViewTarget: sets the loaded drawable on the image view.
package c.c.a.p.h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d_2 extends e_2<Drawable> {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
