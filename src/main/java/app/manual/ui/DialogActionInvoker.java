/*
 * For any kind, invoke picks one of two string resources by the captured isSaved flag and posts
 * that text to snackbarMessage. It then asks the view model to submit the item's model with the
 * opposite flag. The five branches are identical copies, so kind does not change the result.
 */
package app.manual.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import items.ManualItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Toggles whether a manual is saved and posts the matching snackbar message. */
public final class DialogActionInvoker implements Function0 {
    public final int kind;
    public final Context context;
    /**
     * Captured once at construction, so invoking the same instance twice submits the same negated
     * value both times rather than flipping back.
     */
    public final boolean isSaved;
    /**
     * Receives the submit call, which is the only state change apart from the snackbar text.
     */
    public final ManualsViewModel viewModel;
    public final ManualItem item;
    public final MutableState snackbarMessage;

    public DialogActionInvoker(Context context, boolean z, ManualsViewModel manualsViewModel, ManualItem manualItem, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.isSaved = z;
        this.viewModel = manualsViewModel;
        this.item = manualItem;
        this.snackbarMessage = mutableState;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.kind) {
            case 0:
                boolean z = this.isSaved;
                // For example, isSaved true selects 2131755332 and submits false, while isSaved
                // false selects 2131755315 and submits true.
                if (z) {
                    i = 2131755332;
                } else {
                    i = 2131755315;
                }
                // The message is posted before the submit call, so it is already set even if
                // submitManualModel later throws.
                this.snackbarMessage.setValue(this.context.getString(i));
                this.viewModel.submitManualModel(this.item.model, !z);
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.isSaved;
                if (z2) {
                    i = 2131755332;
                } else {
                    i = 2131755315;
                }
                this.snackbarMessage.setValue(this.context.getString(i));
                this.viewModel.submitManualModel(this.item.model, !z2);
                return Unit.INSTANCE;
            case 2:
                boolean z3 = this.isSaved;
                if (z3) {
                    i = 2131755332;
                } else {
                    i = 2131755315;
                }
                this.snackbarMessage.setValue(this.context.getString(i));
                this.viewModel.submitManualModel(this.item.model, !z3);
                return Unit.INSTANCE;
            case 3:
                boolean z4 = this.isSaved;
                if (z4) {
                    i = 2131755332;
                } else {
                    i = 2131755315;
                }
                this.snackbarMessage.setValue(this.context.getString(i));
                this.viewModel.submitManualModel(this.item.model, !z4);
                return Unit.INSTANCE;
            default:
                boolean z5 = this.isSaved;
                if (z5) {
                    i = 2131755332;
                } else {
                    i = 2131755315;
                }
                this.snackbarMessage.setValue(this.context.getString(i));
                this.viewModel.submitManualModel(this.item.model, !z5);
                return Unit.INSTANCE;
        }
    }
}
