/*
 * A suspend block that runs one manual-loading step on the view model, chosen from its flags in a
 * fixed priority: reload, then loadNext, then loadDefault, then loadAll. Only when all four are
 * false does it load by the two ids. The body has no suspension point. The last two choices hand
 * new tasks to db.H_2.w on the view model's scope with db.P_2.b.
 */
package app.manual.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadManualCoroutine extends SuspendLambda implements Function2 {
    public final boolean reload;
    public final ManualsViewModel viewModel;
    public final boolean loadNext;
    public final boolean loadDefault;
    public final boolean loadAll;
    public final String id0;
    public final String id1;

    public LoadManualCoroutine(boolean z, ManualsViewModel manualsViewModel, boolean z2, boolean z3, boolean z4, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.reload = z;
        this.viewModel = manualsViewModel;
        this.loadNext = z2;
        this.loadDefault = z3;
        this.loadAll = z4;
        this.id0 = str;
        this.id1 = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same flags and ids for each run.
        return new LoadManualCoroutine(this.reload, this.viewModel, this.loadNext, this.loadDefault, this.loadAll, this.id0, this.id1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadManualCoroutine loadManualCoroutine = (LoadManualCoroutine) create((db.E_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and Unit is returned.
        loadManualCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S3.f_2.c0(obj);
        ManualsViewModel manualsViewModel = this.viewModel;
        // For example, if reload and loadNext are both true, only the first branch runs and
        // loadNext is ignored.
        if (this.reload) {
            ManualsViewModel.loadManuals(manualsViewModel, true, false, 2);
        } else if (this.loadNext) {
            ManualsViewModel.loadManuals(manualsViewModel, false, true, 1);
        } else if (this.loadDefault) {
            ManualsViewModel.loadManuals(manualsViewModel, false, false, 3);
        } else {
            if (this.loadAll) {
                db.H_2.w(ViewModelKt.getViewModelScope(manualsViewModel), db.P_2.b, null, new RefreshManualsTask(manualsViewModel, null), 2);
            } else {
                // The argument order here is id1 before id0.
                db.H_2.w(ViewModelKt.getViewModelScope(manualsViewModel), db.P_2.b, null, new LoadManualByIdsTask(manualsViewModel, this.id1, this.id0, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
