/*
 * Wraps a title-less, non-cancelable dialog that holds only a ProgressBar; show and dismiss check
 * the activity's state first.
 */
package app.manuales.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small round progress indicator over the screen, without text.
 */
public class LoadingBar
{
    public final Activity activity;
    public final Dialog dialog;

    public LoadingBar(Activity activity)
    {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        // The transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show()
    {
        // Skipped while the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
    }

    public void dismiss()
    {
        // Only dismisses a showing dialog whose activity still exists.
        if (dialog.isShowing() && !activity.isDestroyed())
            dialog.dismiss();
    }
}
