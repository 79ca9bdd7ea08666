/*
 * Each call looks up one string resource through the stored Context and writes it into the
 * snackbar state. Kinds 0 to 2 each have their own resource, while kind 3 shares one with every
 * higher or negative value.
 */
package app.manual.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Posts the snackbar message that belongs to {@code kind}. */
public final class SnackbarMessageAction implements Function0 {
    /**
     * ActionRunner builds kinds 0 and 1 for the unlock flow and kind 2 for the store purchase.
     */
    public final int kind;
    public final Context context;
    public final MutableState snackbarMessage;

    public SnackbarMessageAction(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.snackbarMessage = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.snackbarMessage;
                mutableState.setValue(context.getString(2131755328));
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                MutableState mutableState2 = this.snackbarMessage;
                // ActionRunner also runs this kind directly when credits are not above the price.
                mutableState2.setValue(context2.getString(2131755327));
                return Unit.INSTANCE;
            case 2:
                Context context3 = this.context;
                MutableState mutableState3 = this.snackbarMessage;
                mutableState3.setValue(context3.getString(2131755532));
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.context;
                MutableState mutableState4 = this.snackbarMessage;
                mutableState4.setValue(context4.getString(2131755588));
                return Unit.INSTANCE;
            default:
                Context context5 = this.context;
                MutableState mutableState5 = this.snackbarMessage;
                // Uses the same resource as kind 3, so kind 3 and the default give the same text.
                mutableState5.setValue(context5.getString(2131755588));
                return Unit.INSTANCE;
        }
    }
}
