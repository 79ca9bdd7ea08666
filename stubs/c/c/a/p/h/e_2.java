// Stand-in for Glide's image view target: the view a load ends in, and the size it is loaded
// for (the view's size, or the size its layout gives it).
package c.c.a.p.h;

import android.widget.ImageView;

public abstract class e_2<R> {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    /** Shows the loaded resource. */
    public abstract void setResource(R resource);

    /** The size to load for (the view has a size of its own). */
    public int width() {
        return size(view.getWidth(), view.getLayoutParams().width, view.getPaddingLeft() + view.getPaddingRight());
    }

    public int height() {
        return size(view.getHeight(), view.getLayoutParams().height, view.getPaddingTop() + view.getPaddingBottom());
    }

    private static int size(int measured, int param, int padding) {
        return (measured > 0 ? measured : param) - padding;
    }
}
