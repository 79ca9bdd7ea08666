package shared.app.core;

import android.app.Activity;

import app.manuales.core.dialogs.LoadingDialog;

/**
 * Shows the progress of a background job in its loading dialog, on the UI thread.
 */
public class ProgressUpdater {
    public final Activity activity;
    public final LoadingDialog dialog;

    public ProgressUpdater(Activity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** A negative percent shows the message alone. */
    public void update(final String message, final int percent) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setMessage(percent < 0 ? message : message + " " + percent + "%");
            }
        });
    }

    /** Closes the dialog. */
    public void finish() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }
}
