/*
 * Builds the disposable effect that PageItem uses for a page's search overlay. invoke hands a
 * TranslateJob, built from the captured states, view model and context, to db.H_2.w together with
 * the stored coroutine scope. It wraps the returned job in a JobCanceler of kind 0, so disposing
 * the effect cancels that job.
 */
package app.velvavio;

import R.MutableState;

import android.content.Context;

public final class BitmapLoadEffect implements Sa.Function1 {
    public final db.CoroutineScope scope;
    public final MutableState imageState;
    public final VelvaVioViewModel viewModel;
    public final Context context;
    public final MutableState searchQueryState;
    public final MutableState translateState;

    public BitmapLoadEffect(ib.e_2 contextScope, MutableState mutableState, VelvaVioViewModel velvaVioViewModel, Context context, MutableState mutableState2, MutableState mutableState3) {
        this.scope = contextScope;
        this.imageState = mutableState;
        this.viewModel = velvaVioViewModel;
        this.context = context;
        this.searchQueryState = mutableState2;
        this.translateState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        Ta.Intrinsics.checkNotNullParameter((R.DisposableEffectScope) obj, "$this$DisposableEffect");
        // The receiver is only null-checked; everything the job needs comes from the constructor
        // fields.
        return new JobCanceler(db.H_2.w(this.scope, null, null, new TranslateJob(this.imageState, this.viewModel, this.context, this.searchQueryState, this.translateState, null), 3), 0);
    }
}
