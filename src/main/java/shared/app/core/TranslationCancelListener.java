package shared.app.core;

import app.manuales.core.dialogs.LoadingDialog;

import com.pelnelia.manualesmotos.Manual;

import shared.app.core.translation.TranslationJob;

/**
 * Cancels a page translation when its loading dialog is cancelled; it also tells the job which
 * screen to show its result on.
 */
public class TranslationCancelListener implements LoadingDialog.CancelListener {
    public final Manual manual;
    public final TranslationJob job;

    public TranslationCancelListener(Manual manual, TranslationJob job) {
        this.manual = manual;
        this.job = job;
        job.manual = manual;
    }

    @Override
    public void onCancel() {
        job.cancelled = true;
    }
}
