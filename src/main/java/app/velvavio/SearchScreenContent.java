/*
 * Lays out the search screen body inside the given padding values. A column shows a text field for
 * the query and two SelectAction buttons when v0_2.h returns true for searchBarVisible, then a box
 * that holds PageBoxContent once resultsState has entries. After the layout, two jobs are
 * registered through R.d_2.e: AutoSelectJob, built from the pager, scrollRequestState and
 * scrollTargetState, and CollectJob, which links the pager to currentPageState. Every state comes
 * in through the constructor and is shared with its owner; c never sets them itself, it only reads
 * them and wires them into callbacks. It keeps its own scale and offset states.
 */
package app.velvavio;

import A0.L_2;

import B.Q_2;
import B.Y_2;

import I.W_2;
import I.X_2;

import R.T0_2;
import R.T_2;
import R.Z_2;
import R.d0_2;
import R.e0_2;
import R.k0_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b7.v0_2;

import java.util.List;

public final class SearchScreenContent implements Sa.f_2 {

    public final Z_2 scrollRequestState;

    public final C.D_2 pagerState;

    public final T0_2 scrollTargetState;

    public final Z_2 queryState;

    public final Z_2 searchBarVisible;

    public final Z_2 searchRequested;

    public final T0_2 selectedState;

    public final e0_2 selectedCountState;

    public final T0_2 resultsState;

    public final VelvaVioViewModel viewModel;

    public final e0_2 pageValueState;

    public final Context context;

    public final Z_2 pageFlagState;

    public final e0_2 pageOptionState;

    public final e0_2 currentPageState;

    public SearchScreenContent(Z_2 scrollRequestState, C.D_2 pagerState, Z_2 scrollTargetState, Z_2 queryState, Z_2 searchBarVisible, Z_2 searchRequested, Z_2 selectedState, e0_2 selectedCountState, Z_2 resultsState, VelvaVioViewModel viewModel, e0_2 pageValueState, Context context, Z_2 pageFlagState, e0_2 pageOptionState, e0_2 currentPageState) {
        this.scrollRequestState = scrollRequestState;
        this.pagerState = pagerState;
        this.scrollTargetState = scrollTargetState;
        this.queryState = queryState;
        this.searchBarVisible = searchBarVisible;
        this.searchRequested = searchRequested;
        this.selectedState = selectedState;
        this.selectedCountState = selectedCountState;
        this.resultsState = resultsState;
        this.viewModel = viewModel;
        this.pageValueState = pageValueState;
        this.context = context;
        this.pageFlagState = pageFlagState;
        this.pageOptionState = pageOptionState;
        this.currentPageState = currentPageState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        final Q_2 paddingValues = (Q_2) obj;
        R.q_2 composer = (R.q_2) obj2;
        int changed = ((Number) obj3).intValue();
        Ta.l_2.f(paddingValues, "paddingValues");
        // The 14 mask covers the caller's bits for paddingValues. When they are all 0, g is asked
        // and 4 or 2 is added; for example, changed 0 becomes 4 if g returns true.
        if ((changed & 14) == 0) {
            changed |= composer.g(paddingValues) ? 4 : 2;
        }
        // The body is skipped only for this exact bit pattern. For example, changed 18 gives 18 &
        // 91 = 18, and if y() also returns true only N() runs. Changed 4 gives 4 & 91 = 0, so the
        // layout is built.
        if ((changed & 91) == 18 && composer.y()) {
            composer.N();
        } else {
            d0.l_2 modifier = d0.l_2.a;
            // The column modifier starts from c_2.b, applies paddingValues through e, then passes
            // 16 and 0.0f to h with mask 2.
            d0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.b, paddingValues), 16, 0.0f, 2);
            B.z_2 columnPolicy = B.x_2.a(B.l_2.c, d0.b_2.J, composer, 0);
            int columnHash = composer.P;
            k0_2 columnLocals = composer.n();
            d0.o_2 columnMaterialized = d0.a_2.d(composer, columnModifier);
            C0.n_2 nodeFactory = C0.i_2.b;
            // hasApplier is computed once and checked again before the row node and the box node;
            // when it is false, R.d_2.K() is called and the block ends with throw null.
            boolean hasApplier = composer.a instanceof R.e_2;
            if (!hasApplier) {
                R.d_2.K();
                throw null;
            }
            composer.W();
            // When composer.O is true, a new node is made from nodeFactory; otherwise f0() is
            // called. The same pattern repeats for the row and the box.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.f0();
            }
            R.d_2.W(composer, C0.i_2.e, columnPolicy);
            R.d_2.W(composer, C0.i_2.d, columnLocals);
            C0.h setHash = C0.i_2.f;
            // The layout hash is written through g8.h.r only when composer.O is set or the stored
            // value differs from columnHash, so an unchanged hash is not rewritten.
            if (composer.O || !Ta.l_2.a(composer.I(), Integer.valueOf(columnHash))) {
                g8.h.r(columnHash, composer, columnHash, setHash);
            }
            R.d_2.W(composer, C0.i_2.c, columnMaterialized);
            // gap 8 is passed to c_2.f for every spacer in this column and in the row.
            float gap = 8;
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap));
            // Each S(key) group here is closed by a matching q(false), and each node by q(true).
            // The two q(true) calls after the box close it and then the column, so moving any of
            // them breaks the nesting.
            composer.S(1205811278);
            Z_2 query = this.queryState;
            T0_2 selected = this.selectedState;
            T_2 empty = R.m_2.a;
            // Search field with the two selection buttons below it
            if (v0_2.h(this.searchBarVisible)) {
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                String queryValue = (String) query.getValue();
                String hint = yb.b_2.I(2131755605, composer);
                X_2 keyboardOptions = new X_2(3, 119);
                composer.S(1205828538);
                Object searchAction = composer.I();
                Z_2 searchRequested = this.searchRequested;
                // searchAction is built only while the slot still holds empty, since no g check
                // covers searchRequested. The same holds for searchClick, so both keep the
                // searchRequested instance seen on their first build.
                if (searchAction == empty) {
                    searchAction = new H9.d_2(searchRequested, 3);
                    composer.c0(searchAction);
                }
                composer.q(false);
                W_2 keyboardActions = new W_2(47, (Sa.c_2) searchAction);
                composer.S(1205820826);
                Object searchClick = composer.I();
                if (searchClick == empty) {
                    searchClick = new ma.h(searchRequested, 8);
                    composer.c0(searchClick);
                }
                Sa.a_2 onSearchClick = (Sa.a_2) searchClick;
                composer.q(false);
                composer.S(1205822779);
                // onQueryChange is rebuilt whenever g reports a change to query, so a different
                // query object gets a new callback.
                boolean queryChanged = composer.g(query);
                Object queryChange = composer.I();
                if (queryChanged || queryChange == empty) {
                    queryChange = new H9.d_2(query, 4);
                    composer.c0(queryChange);
                }
                Sa.c_2 onQueryChange = (Sa.c_2) queryChange;
                composer.q(false);
                v0_2.b(fillWidth, queryValue, hint, 2131165426, keyboardOptions, keyboardActions, onSearchClick, onQueryChange, composer, 1597446);
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap));
                Y_2 rowPolicy = B.W_2.a(B.l_2.a, d0.b_2.H, composer, 0);
                int rowHash = composer.P;
                k0_2 rowLocals = composer.n();
                d0.o_2 rowMaterialized = d0.a_2.d(composer, fillWidth);
                if (!hasApplier) {
                    R.d_2.K();
                    throw null;
                }
                composer.W();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.f0();
                }
                R.d_2.W(composer, C0.i_2.e, rowPolicy);
                R.d_2.W(composer, C0.i_2.d, rowLocals);
                if (composer.O || !Ta.l_2.a(composer.I(), Integer.valueOf(rowHash))) {
                    g8.h.r(rowHash, composer, rowHash, setHash);
                }
                R.d_2.W(composer, C0.i_2.c, rowMaterialized);
                String firstLabel = yb.b_2.I(2131755585, composer);
                composer.S(1650064450);
                e0_2 selectedCount = this.selectedCountState;
                // The non-short-circuit | calls g for both selected and selectedCount every time,
                // so both checks run even when the first one reports a change.
                boolean firstChanged = composer.g(selected) | composer.g(selectedCount);
                Object firstAction = composer.I();
                if (firstChanged || firstAction == empty) {
                    // Both buttons use SelectAction and differ only in the last argument, 0 here
                    // and 1 for the second one. Each is rebuilt when selected or selectedCount
                    // changes.
                    firstAction = new SelectAction((Z_2) selected, selectedCount, 0);
                    composer.c0(firstAction);
                }
                composer.q(false);
                J3.i_2.f(null, firstLabel, 0L, (Sa.a_2) firstAction, composer, 0);
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap));
                String secondLabel = yb.b_2.I(2131755602, composer);
                composer.S(1650077506);
                boolean secondChanged = composer.g(selected) | composer.g(selectedCount);
                Object secondAction = composer.I();
                if (secondChanged || secondAction == empty) {
                    secondAction = new SelectAction((Z_2) selected, selectedCount, 1);
                    composer.c0(secondAction);
                }
                composer.q(false);
                J3.i_2.f(null, secondLabel, 0L, (Sa.a_2) secondAction, composer, 0);
                B.e_2.b(composer, B.Z_2.a());
                composer.q(true);
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap));
            }
            composer.q(false);
            d0.o_2 boxModifier = Va.a_2.p(B.A_2.a());
            L_2 boxPolicy = B.r_2.e(d0.b_2.a, false);
            int boxHash = composer.P;
            k0_2 boxLocals = composer.n();
            d0.o_2 boxMaterialized = d0.a_2.d(composer, boxModifier);
            if (!hasApplier) {
                R.d_2.K();
                throw null;
            }
            composer.W();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.f0();
            }
            R.d_2.W(composer, C0.i_2.e, boxPolicy);
            R.d_2.W(composer, C0.i_2.d, boxLocals);
            if (composer.O || !Ta.l_2.a(composer.I(), Integer.valueOf(boxHash))) {
                g8.h.r(boxHash, composer, boxHash, setHash);
            }
            R.d_2.W(composer, C0.i_2.c, boxMaterialized);
            composer.S(1650111479);
            // Page viewer, shown once there are results
            if (!((List) this.resultsState.getValue()).isEmpty()) {
                // The page width is the screen width in dp times 1.29; a screen 360 dp wide gives
                // 464.4.
                float pageWidth = ((Configuration) composer.l(AndroidCompositionLocals_androidKt.a)).screenWidthDp * 1.29f;
                composer.S(1650103018);
                // The scale state starts at 1.0 and the offset at j0.c_2(0L) with T_2.f; each is
                // stored in its slot on the first build and reused after that.
                Object scale = composer.I();
                if (scale == empty) {
                    scale = R.d_2.N(1.0f);
                    composer.c0(scale);
                }
                d0_2 scaleState = (d0_2) scale;
                Object offset = r2.a_2.d(composer, false, 1650105422);
                if (offset == empty) {
                    offset = R.d_2.P(new j0.c_2(0L), T_2.f);
                    composer.c0(offset);
                }
                Z_2 offsetState = (Z_2) offset;
                composer.q(false);
                // PageBoxContent gets the pager, the scale and offset states, the results and the
                // page width. It also gets the shared selection, query and page states, so it
                // works on the same objects this class holds.
                B.e_2.a(androidx.compose.foundation.layout.c_2.a, null, false, Z.f_2.b(350651635, new PageBoxContent(this.pagerState, scaleState, offsetState, (Z_2) this.resultsState, pageWidth, this.viewModel, this.pageValueState, this.context, (Z_2) selected, query, this.pageFlagState, this.pageOptionState), composer), composer, 3078);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
            composer.S(-1971246550);
            Z_2 scrollRequest = this.scrollRequestState;
            boolean scrollChanged = composer.g(scrollRequest);
            C.D_2 pager = this.pagerState;
            boolean pagerChanged = scrollChanged | composer.g(pager);
            T0_2 scrollTarget = this.scrollTargetState;
            // AutoSelectJob is rebuilt if any of scrollRequest, pager or scrollTarget changes, per
            // the OR of three g calls.
            boolean autoSelectChanged = pagerChanged | composer.g(scrollTarget);
            Object autoSelect = composer.I();
            if (autoSelectChanged || autoSelect == empty) {
                autoSelect = new AutoSelectJob(pager, scrollRequest, (Z_2) scrollTarget, null);
                composer.c0(autoSelect);
            }
            composer.q(false);
            // It is passed to R.d_2.e with the constant Fa.A_2.a as its key, whereas CollectJob
            // below is passed with pager as its key.
            R.d_2.e(composer, (Sa.e_2) autoSelect, Fa.A_2.a);
            composer.S(-1971240133);
            // CollectJob is rebuilt only when pager changes; currentPageState is not checked, so a
            // new state object on its own still reuses the earlier job.
            boolean collectChanged = composer.g(pager);
            Object collect = composer.I();
            if (collectChanged || collect == empty) {
                collect = new CollectJob(pager, this.currentPageState, null);
                composer.c0(collect);
            }
            composer.q(false);
            R.d_2.e(composer, (Sa.e_2) collect, pager);
        }
        return Fa.A_2.a;
    }
}
