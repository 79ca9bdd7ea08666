/*
 * Runs one action whose meaning depends on kind, using generically typed fields whose contents
 * depend on which constructor ran. Kinds 0 and 1 come from the credential constructor. They hand
 * the scope to H_2.w with a new CredentialLoad or CredentialRetry built from the credential
 * manager, request, input and the two states. Kind 2 comes from the PageViewModel constructor. It
 * sends an event name through settingsFlow and raises the load dialog flag. Then it either resets
 * the dialog or passes a coin purchase to WaitForLoads when the user has coins, and navigates to
 * Empty when the user has none.
 */
package app.manual.actions;

import Fa.A_2;

import R.Z_2;
import R.e0_2;

import Ta.l_2;

import android.content.Context;

import androidx.lifecycle.U_2;

import app.manual.coins.CoinPurchase;
import app.manual.model.ManualItem;
import app.manual.navigation.Empty;
import app.manual.ui.DialogResetAction;
import app.manual.ui.PageViewModel;
import app.manual.ui.WaitForLoads;

import db.E_2;
import db.H_2;

public final class ManualLoadAction implements Sa.a_2 {
    public final int kind;
    /**
     * owner, handler, source and item hold different types per kind, and invoke casts them back,
     * so each branch depends on the matching constructor having filled them.
     */
    public final Object owner;
    public final Object handler;
    public final Z_2 showLoadDialog;
    public final Object source;
    public final Object item;
    public final Context context;
    public final Z_2 snackbarMessage;

    public ManualLoadAction(PageViewModel viewModel, Sa.c_2 function1, Z_2 state, e0_2 intState, ManualItem manualItem, Context context, Z_2 snackbarMessage) {
        // Fixing kind to 2 routes every instance built by this constructor to the default branch.
        kind = 2;
        this.owner = viewModel;
        this.handler = function1;
        this.showLoadDialog = state;
        this.source = intState;
        this.item = manualItem;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
    }

    public ManualLoadAction(ib.e_2 scope, F1.f_2 credentialManager, Context context, F1.k_2 credentialRequest, ManualInput manualInput, Z_2 state, Z_2 state2, int i) {
        // Callers pass 0 or 1 here; any other value reaches the default branch, whose casts expect
        // the objects the first constructor stores.
        this.kind = i;
        this.owner = scope;
        this.handler = credentialManager;
        this.context = context;
        this.source = credentialRequest;
        this.item = manualInput;
        this.showLoadDialog = state;
        this.snackbarMessage = state2;
    }

    @Override
    public final Object invoke() {
        A_2 unitValue = A_2.a;
        switch (this.kind) {
            case 0:
                E_2 coroutineScope = (E_2) this.owner;
                l_2.f(coroutineScope, "$scope");
                F1.f_2 credentialManager = (F1.f_2) this.handler;
                l_2.f(credentialManager, "$credentialManager");
                Context context = this.context;
                l_2.f(context, "$context");
                F1.k_2 credentialRequest = (F1.k_2) this.source;
                l_2.f(credentialRequest, "$request");
                ManualInput manualInput = (ManualInput) this.item;
                Z_2 state = this.showLoadDialog;
                l_2.f(state, "$showLoadDialog$delegate");
                Z_2 state2 = this.snackbarMessage;
                l_2.f(state2, "$snackbarMessage$delegate");
                H_2.w(coroutineScope, null, null, new CredentialLoad(credentialManager, context, credentialRequest, manualInput, state, state2, null), 3);
                return unitValue;
            case 1:
                E_2 coroutineScope2 = (E_2) this.owner;
                l_2.f(coroutineScope2, "$scope");
                F1.f_2 credentialManager2 = (F1.f_2) this.handler;
                l_2.f(credentialManager2, "$credentialManager");
                Context context2 = this.context;
                l_2.f(context2, "$context");
                F1.k_2 credentialRequest2 = (F1.k_2) this.source;
                l_2.f(credentialRequest2, "$request");
                ManualInput manualInput2 = (ManualInput) this.item;
                Z_2 state3 = this.showLoadDialog;
                l_2.f(state3, "$showLoadDialog$delegate");
                Z_2 state4 = this.snackbarMessage;
                l_2.f(state4, "$snackbarMessage$delegate");
                // Kind 1 takes the same inputs as kind 0 and differs only in building a
                // CredentialRetry.
                H_2.w(coroutineScope2, null, null, new CredentialRetry(credentialManager2, context2, credentialRequest2, manualInput2, state3, state4, null), 3);
                return unitValue;
            default:
                Sa.c_2 function1 = (Sa.c_2) this.handler;
                l_2.f(function1, "$navigateTo");
                Z_2 state5 = this.showLoadDialog;
                l_2.f(state5, "$showLoadDialog$delegate");
                e0_2 intState = (e0_2) this.source;
                l_2.f(intState, "$userCoins$delegate");
                ManualItem manualItem = (ManualItem) this.item;
                l_2.f(manualItem, "$currentManual");
                Context context3 = this.context;
                l_2.f(context3, "$context");
                Z_2 state6 = this.snackbarMessage;
                l_2.f(state6, "$snackbarMessage$delegate");
                PageViewModel viewModel = (PageViewModel) this.owner;
                viewModel.settingsFlow.invoke("open_manual_with_coins_event", Ga.w_2.a);
                // The dialog flag is raised before the coin check, so it is already true whichever
                // way the branch goes.
                state5.setValue(Boolean.TRUE);
                // A balance of 0 or less goes to Empty; a balance of 3, for example, continues to
                // the purchase path.
                if (intState.d() > 0) {
                    CoinPurchase purchase = new CoinPurchase(function1, manualItem, state5);
                    DialogResetAction resetDialog = new DialogResetAction(context3, state5, state6, 1);
                    // With no pending loads only resetDialog runs here. With pending loads, for
                    // example a count of 2, a WaitForLoads holding the purchase and the reset is
                    // handed to H_2.w along with U_2.l of the view model.
                    if (viewModel.pendingLoads.get() <= 0) {
                        resetDialog.invoke();
                    } else {
                        H_2.w(U_2.l(viewModel), null, null, new WaitForLoads(viewModel, purchase, resetDialog, null), 3);
                    }
                } else {
                    function1.invoke(Empty.INSTANCE);
                }
                return unitValue;
        }
    }
}
