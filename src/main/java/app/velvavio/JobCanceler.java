/*
 * Holds one job and cancels it, with a null cause, when the disposable effect that returned it is
 * disposed.
 */
package app.velvavio;

import db.E0;
import db.Job;

public final class JobCanceler implements R.DisposableEffectResult {
    public final Job job;
    public final int kind; // 0 for BitmapLoadEffect, 1 for TranslationEffect

    public JobCanceler(E0 e0, int i) {
        this.kind = i;
        this.job = e0;
    }

    @Override
    public final void dispose() {
        // Both kinds take the same path, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                this.job.cancel(null);
                return;
            default:
                this.job.cancel(null);
                return;
        }
    }
}
