/*
 * A no-argument callback that calls DialogStates.hide on its stored state. All five branches are
 * the same, so the kind value has no effect.
 */
package app.manual.ui;

import androidx.compose.runtime.MutableState;

import dialogs.DialogStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCloseAction implements Function0 {
    /**
     * Switched on in invoke, but it only picks between identical calls.
     */
    public final int kind;
    /**
     * This state goes to DialogStates.hide each time the callback runs.
     */
    public final MutableState dialogState;

    public DialogCloseAction(MutableState mutableState, int i) {
        this.kind = i;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogStates.hide(this.dialogState);
                return Unit.INSTANCE;
            case 1:
                DialogStates.hide(this.dialogState);
                return Unit.INSTANCE;
            case 2:
                DialogStates.hide(this.dialogState);
                return Unit.INSTANCE;
            case 3:
                DialogStates.hide(this.dialogState);
                return Unit.INSTANCE;
            default:
                DialogStates.hide(this.dialogState);
                return Unit.INSTANCE;
        }
    }
}
