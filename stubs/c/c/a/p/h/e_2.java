// Stand-in for Glide's image view target: the view a load ends in, and the size it is loaded
// for (known once the view is laid out).
package c.c.a.p.h;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public abstract class e_2<R> {
    public final ImageView view;

    protected e_2(ImageView view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.view = view;
    }

    /** Shows the loaded resource. */
    public abstract void setResource(R resource);

    /** A failed load leaves the view as it was. */
    public void onLoadFailed(Exception e) {
    }

    public interface SizeCallback {
        void onSizeReady(int width, int height);
    }

    /** Calls back with the size to load for, at once or when the view has been laid out. */
    public void getSize(final SizeCallback callback) {
        if (width() > 0 && height() > 0) {
            callback.onSizeReady(width(), height());
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if ((width() > 0 && height() > 0) || view.isLaidOut()) {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(this);
                    }
                    // A view without a size of its own gets the screen's.
                    int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
                    callback.onSizeReady(width() > 0 ? width() : screenWidth, height() > 0 ? height() : screenHeight);
                }
                return true;
            }
        });
    }

    private int width() {
        return size(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width,
                view.getPaddingLeft() + view.getPaddingRight());
    }

    private int height() {
        return size(view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height,
                view.getPaddingTop() + view.getPaddingBottom());
    }

    private static int size(int measured, int param, int padding) {
        if (measured > 0) {
            return measured - padding;
        }
        if (param > 0 && param != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return param - padding;
        }
        return 0;
    }
}
