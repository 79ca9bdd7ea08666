/*
 * Clears the query text when v0_2.h reports false for searchBarVisible while resultsState still
 * has entries. Along with the query it sets the page index to 0 and calls bitmapState.l with null
 * and Ga.v_2.a. invoke makes a fresh instance through create and runs invokeSuspend on it once.
 */
package app.velvavio;

import R.T0_2;
import R.Z_2;
import R.e0_2;

import b7.v0_2;

import gb.Y_2;

import java.util.List;

public final class ClearQueryEffect extends La.i_2 implements Sa.e_2 {

    public final VelvaVioViewModel viewModel;

    public final Z_2 searchBarVisible;

    public final T0_2 resultsState;

    public final Z_2 queryState;

    public final e0_2 pageIndexState;

    public ClearQueryEffect(VelvaVioViewModel viewModel, Z_2 searchBarVisible, Z_2 resultsState, Z_2 queryState, e0_2 pageIndexState, Ja.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.searchBarVisible = searchBarVisible;
        this.resultsState = resultsState;
        this.queryState = queryState;
        this.pageIndexState = pageIndexState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearQueryEffect clearQueryEffect = (ClearQueryEffect) create((db.E_2) obj, (Ja.e_2) obj2);
        Fa.A_2 unit = Fa.A_2.a;
        clearQueryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        // resultsState is held as T0_2 but the constructor takes Z_2, so it is cast back when the
        // fields are copied.
        return new ClearQueryEffect(this.viewModel, this.searchBarVisible, (Z_2) this.resultsState, this.queryState, this.pageIndexState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S3.f_2.c0(obj);
        // With the search bar hidden and results present, a leftover query is cleared
        if (!v0_2.h(this.searchBarVisible) && !((List) this.resultsState.getValue()).isEmpty()) {
            Z_2 queryState = this.queryState;
            // An already empty query skips the whole reset, so the page index and bitmapState are
            // left alone when nothing would change.
            if (((String) queryState.getValue()).length() > 0) {
                queryState.setValue("");
                this.pageIndexState.f(0);
                Ga.v_2 emptyList = Ga.v_2.a;
                Y_2 bitmapState = this.viewModel.bitmapState;
                bitmapState.l(null, emptyList);
            }
        }
        return Fa.A_2.a;
    }
}
