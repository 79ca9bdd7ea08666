/*
 * Reacts to a settings action by logging a named event through the view model and then setting a
 * mutable state to true. The kind picks the event name and the label passed to Ta.l_2.f: 0 uses
 * the close-session pair, 1 the delete-history pair, and any other value the delete-account pair.
 * Each instance is bound to one view model and one state for its lifetime.
 */
package app.manuals.settings;

import Fa.A_2;

import Ga.w_2;

import R.Z_2;

public final class DialogOpenHandler implements Sa.a_2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final Z_2 showDialog;

    public DialogOpenHandler(SettingsViewModel settingsViewModel, Z_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
        this.showDialog = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Z_2 mutableState = this.showDialog;
                Ta.l_2.f(mutableState, "$showCloseSessionDialog$delegate");
                // The event is logged before the state is set, and each case passes w_2.a as the
                // second argument to logEvent.
                this.viewModel.logEvent.invoke("close_session_event", w_2.a);
                mutableState.setValue(true);
                return A_2.a;
            }
            case 1: {
                Z_2 mutableState = this.showDialog;
                Ta.l_2.f(mutableState, "$showDeleteHistoryDialog$delegate");
                this.viewModel.logEvent.invoke("delete_history_event", w_2.a);
                mutableState.setValue(true);
                return A_2.a;
            }
            default: {
                Z_2 mutableState = this.showDialog;
                Ta.l_2.f(mutableState, "$showDeleteAccountDialog$delegate");
                this.viewModel.logEvent.invoke("delete_account_event", w_2.a);
                mutableState.setValue(true);
                return A_2.a;
            }
        }
    }
}
