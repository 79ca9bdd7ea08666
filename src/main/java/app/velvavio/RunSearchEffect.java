/*
 * Runs a pending search when searchRequested is true. It calls a() on the keyboard controller if
 * one is given, raises loading, sets the page index to 0 and resets bitmapState. It then launches
 * a SearchCoroutine for the current query against the model held in viewModel.errorState. The flag
 * is lowered at the end of both branches, so each request starts at most one search, and setting
 * it true again starts another.
 */
package app.velvavio;

import D0.d1_2;
import D0.z0;

import R.Z_2;
import R.e0_2;

import android.content.Context;

import androidx.lifecycle.U_2;

import db.H_2;
import db.P_2;

import app.manual.ui.ManualDialogCallback;

import gb.Y_2;

import manga.MangaModel;

public final class RunSearchEffect extends La.i_2 implements Sa.e_2 {

    public final d1_2 keyboardController;

    public final VelvaVioViewModel viewModel;

    public final Z_2 searchRequested;

    public final Z_2 loadingState;

    public final e0_2 pageIndexState;

    public final Z_2 queryState;

    public final Context context;

    public final e0_2 dialogIndexState;

    public final Z_2 dialogShownState;

    public RunSearchEffect(d1_2 keyboardController, VelvaVioViewModel viewModel, Z_2 searchRequested, Z_2 loadingState, e0_2 pageIndexState, Z_2 queryState, Context context, e0_2 dialogIndexState, Z_2 dialogShownState, Ja.e_2 continuation) {
        super(2, continuation);
        this.keyboardController = keyboardController;
        this.viewModel = viewModel;
        this.searchRequested = searchRequested;
        this.loadingState = loadingState;
        this.pageIndexState = pageIndexState;
        this.queryState = queryState;
        this.context = context;
        this.dialogIndexState = dialogIndexState;
        this.dialogShownState = dialogShownState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunSearchEffect runSearchEffect = (RunSearchEffect) create((db.E_2) obj, (Ja.e_2) obj2);
        Fa.A_2 unit = Fa.A_2.a;
        runSearchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        return new RunSearchEffect(this.keyboardController, this.viewModel, this.searchRequested, this.loadingState, this.pageIndexState, this.queryState, this.context, this.dialogIndexState, this.dialogShownState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S3.f_2.c0(obj);
        Z_2 searchRequested = this.searchRequested;
        // A pending request hides the keyboard, resets the results and starts the search
        if (((Boolean) searchRequested.getValue()).booleanValue()) {
            d1_2 keyboardController = this.keyboardController;
            // A null keyboardController only skips this call; the rest of the search still runs.
            if (keyboardController != null) {
                ((z0) keyboardController).a();
            }
            Z_2 loadingState = this.loadingState;
            // Loading is raised before the launch, and loadingState is also handed to
            // ManualDialogCallback. Only the branch with no model lowers it here, since no search
            // follows in that case.
            loadingState.setValue(Boolean.TRUE);
            this.pageIndexState.f(0);
            Ga.v_2 emptyList = Ga.v_2.a;
            VelvaVioViewModel viewModel = this.viewModel;
            Y_2 bitmapState = viewModel.bitmapState;
            bitmapState.l(null, emptyList);
            String query = (String) this.queryState.getValue();
            ManualDialogCallback manualDialogCallback = new ManualDialogCallback(this.context, loadingState, this.dialogIndexState, this.dialogShownState);
            Ta.l_2.f(query, "query");
            Ta.v_2 resultRef = new Ta.v_2();
            // The search model is read from errorState; when it is null, no coroutine is launched.
            MangaModel model = (MangaModel) viewModel.errorState.getValue();
            if (model != null) {
                // The new SearchCoroutine gets the model, the view model, the callback, the fresh
                // Ta.v_2 holder and the query. It is passed to H_2.w together with a scope that
                // U_2.l builds from the view model and with P_2.a.
                H_2.w(U_2.l(viewModel), P_2.a, null, new SearchCoroutine(model, viewModel, manualDialogCallback, resultRef, query, null), 2);
            } else {
                loadingState.setValue(Boolean.FALSE);
            }
            // Lowered on both branches, so the same request is never run twice.
            searchRequested.setValue(Boolean.FALSE);
        }
        return Fa.A_2.a;
    }
}
