/*
 * Builds the disposable effect for a page's translation overlay. invoke hands a RescaleJob built
 * from the captured states and view model to db.H_2.w with the stored scope. The returned job
 * comes back in a JobCanceler of kind 1, so disposing the effect cancels it.
 */
package app.velvavio;

import R.MutableIntState;
import R.MutableState;

public final class TranslationEffect implements Sa.Function1 {
    public final db.CoroutineScope scope;
    public final MutableState imageState;
    public final VelvaVioViewModel viewModel;
    public final MutableIntState qualityValue;
    public final MutableState searchQueryState;

    public TranslationEffect(ib.e_2 contextScope, MutableState mutableState, VelvaVioViewModel velvaVioViewModel, MutableIntState mutableIntState, MutableState mutableState2) {
        this.scope = contextScope;
        this.imageState = mutableState;
        this.viewModel = velvaVioViewModel;
        this.qualityValue = mutableIntState;
        this.searchQueryState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Ta.Intrinsics.checkNotNullParameter((R.DisposableEffectScope) obj, "$this$DisposableEffect");
        return new JobCanceler(db.H_2.w(this.scope, null, null, new RescaleJob(this.imageState, this.viewModel, this.qualityValue, this.searchQueryState, null), 3), 1);
    }
}
