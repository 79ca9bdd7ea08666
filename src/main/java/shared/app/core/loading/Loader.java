package shared.app.core.loading;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.manuales.core.AppData;

import com.pelnelia.manualesmotos.Manual;
import com.pelnelia.manualesmotos.R;

/**
 * The loading of a manual in the viewer: counts the opening (AppData.openCount, kept in the
 * "0010" preferences, read by the review prompt), and keeps the PDF view hidden with a spinner
 * until the view is made visible (its fade-in), then the spinner goes away.
 */
public class Loader {
    /** Key of the number of manual openings in the "0010" preferences. */
    public static final String OPEN_COUNT = "00106";

    public final Manual manual;
    public ProgressBar progressBar;
    private View viewer;
    private ViewTreeObserver.OnPreDrawListener watcher;

    public Loader(Manual manual) {
        this.manual = manual;
    }

    public void load() {
        SharedPreferences preferences = manual.getApplicationContext().getSharedPreferences("0010", Context.MODE_PRIVATE);
        AppData.openCount = preferences.getInt(OPEN_COUNT, 0) + 1;
        preferences.edit().putInt(OPEN_COUNT, AppData.openCount).apply();

        viewer = manual.findViewById(R.id.pdfVisor);
        progressBar = new ProgressBar(manual);
        progressBar.setIndeterminate(true);
        manual.addContentView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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

    /** Ends the loading state. */
    public void finish() {
        viewer.getViewTreeObserver().removeOnPreDrawListener(watcher);
        progressBar.setVisibility(View.GONE);
    }
}
