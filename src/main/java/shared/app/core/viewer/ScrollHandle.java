package shared.app.core.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The page indicator at the side of the PDF viewer: shows "page / count" while the reader
 * scrolls and hides itself shortly after. inverted puts it on the left side instead of the right.
 */
public class ScrollHandle extends TextView {
    private static final long HIDE_DELAY_MS = 1000;

    private final boolean inverted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private ViewGroup parentView;

    public ScrollHandle(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(200, 66, 66, 66));
        background.setCornerRadius(12 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setVisibility(View.INVISIBLE);
    }

    /** Adds the handle to the viewer, at its top right (top left when inverted). */
    public void setupLayout(ViewGroup viewer) {
        destroyLayout();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(inverted ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        viewer.addView(this, params);
        parentView = viewer;
    }

    /** Removes the handle from the viewer it was added to. */
    public void destroyLayout() {
        handler.removeCallbacks(hideRunnable);
        if (parentView != null) {
            parentView.removeView(this);
            parentView = null;
        }
    }

    public void setPageNum(int page, int pageCount) {
        setText(page + " / " + pageCount);
    }

    public void show() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(View.INVISIBLE);
    }

    public void hideDelayed() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }
}
