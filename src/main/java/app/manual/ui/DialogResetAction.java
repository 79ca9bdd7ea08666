/*
 * Writes false to the dialog state and then posts one of three string resources to the snackbar
 * state. Kinds 0 and 1 have their own messages, and every other value shares the default one.
 */
package app.manual.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes a dialog and posts the snackbar message that belongs to {@code kind}. */
public final class DialogResetAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState dialogState;
    public final MutableState snackbarMessage;

    public DialogResetAction(Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.context = context;
        this.dialogState = mutableState;
        this.snackbarMessage = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.dialogState;
                MutableState mutableState2 = this.snackbarMessage;
                // The dialog state is cleared before the message is looked up, so a failing
                // getString still leaves the dialog closed.
                mutableState.setValue(Boolean.FALSE);
                // Uses the same resource id as the failure message in PdfShareHandler kind 0.
                mutableState2.setValue(context.getString(2131755335));
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                MutableState mutableState3 = this.dialogState;
                MutableState mutableState4 = this.snackbarMessage;
                mutableState3.setValue(Boolean.FALSE);
                mutableState4.setValue(context2.getString(2131755326));
                return Unit.INSTANCE;
            default:
                Context context3 = this.context;
                MutableState mutableState5 = this.dialogState;
                MutableState mutableState6 = this.snackbarMessage;
                mutableState5.setValue(Boolean.FALSE);
                // Uses the same resource id as SnackbarMessageAction kind 2, the message given to
                // the store purchase.
                mutableState6.setValue(context3.getString(2131755532));
                return Unit.INSTANCE;
        }
    }
}
