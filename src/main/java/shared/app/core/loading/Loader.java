package shared.app.core.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelnelia.manualesmotos.Manual;
import com.pelnelia.manualesmotos.R;

/**
 * The loading state of the viewer: the PDF view stays hidden and a spinner shows until the view
 * is made visible (its fade-in), then the spinner goes away.
 */
public class Loader {
    public final Manual manual;
    public ProgressBar progressBar;
    private View viewer;
    private ViewTreeObserver.OnPreDrawListener watcher;

    public Loader(Manual manual) {
        this.manual = manual;
    }

    public void load() {
        viewer = manual.findViewById(R.id.pdfVisor);
        if (progressBar == null) {
            progressBar = new ProgressBar(manual);
            progressBar.setIndeterminate(true);
            manual.addContentView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
        if (viewer == null) {
            return;
        }
        viewer.setVisibility(View.INVISIBLE);
        watcher = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (viewer.getVisibility() == View.VISIBLE) {
                    finish();
                }
                return true;
            }
        };
        viewer.getViewTreeObserver().addOnPreDrawListener(watcher);
    }

    /** Whether the loading state is still shown. */
    public boolean isLoading() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    /** Ends the loading state. */
    public void finish() {
        if (watcher != null && viewer != null) {
            viewer.getViewTreeObserver().removeOnPreDrawListener(watcher);
            watcher = null;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
