/*
 * The full-line header item of the brand search list. It emits an 8-unit B.e_2.b element, then a
 * node of height 45 holding a nested column. When searchView is false, the column shows text
 * formatted with the brand name plus a second line. When it is true, it shows an input built by
 * v0_2.b from searchQuery, a hint and three remembered callbacks. Below that, if the r2.a_2.e
 * check is false and the content list holds more than 15 items, a further element carrying a
 * DelegateAction over the view model and searchView is added.
 */
package app.search;

import B.A_2;
import B.W_2;
import B.Y_2;
import B.x_2;
import B.z_2;

import C0.n_2;

import C8.m_2;

import D0.d1_2;

import Fa.Unit;

import Ga.D_2;

import I.X_2;

import R.State;
import R.MutableState;
import R.T_2;
import R.k0_2;
import R.q_2;

import Ta.Intrinsics;

import androidx.compose.foundation.layout.FillElement;

import app.manual.ui.DelegateAction;

import b7.v0_2;

import d0.o_2;

import java.util.List;

import shared.StatePairAction;
import shared.StateValueAction;

public final class SearchBarContent implements Sa.f_2 {
    public final String brandName;
    public final d1_2 focusManager;
    public final MutableState searchQuery;
    public final MutableState searchView;
    public final State content;
    public final BrandViewModel viewModel;

    public SearchBarContent(String brandName, d1_2 focusManager, MutableState searchQuery, MutableState searchView, MutableState content, BrandViewModel viewModel) {
        this.brandName = brandName;
        this.focusManager = focusManager;
        this.searchQuery = searchQuery;
        this.searchView = searchView;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override // Sa.f_2
    public final Object c(Object p1, Object p2, Object p3) {
        A_2 item = (A_2) p1;
        q_2 composer = (q_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.f(item, "$this$itemFullLine");

        // When changed & 81 == 16 and y() returns true, only N() runs and nothing below is
        // emitted.
        if ((changed & 81) == 16 && composer.y()) {
            composer.N();
        } else {
            d0.l_2 materialized = d0.l_2.a;
            float spacing = 8;
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(materialized, spacing));
            FillElement height = androidx.compose.foundation.layout.c_2.a;
            o_2 row = androidx.compose.foundation.layout.c_2.b(height, 45);
            d0.f_2 verticalAlignment = d0.b_2.I;
            Y_2 boxMeasurePolicy = W_2.a(B.l_2.a, verticalAlignment, composer, 48);
            // The key hash and composition read here are written into the node after it is created
            // or reused below.
            int rowKeyHash = composer.P;
            k0_2 currentComposition = composer.n();
            o_2 materializedRow = d0.a_2.d(composer, row);
            C0.j.g.getClass();
            n_2 factory = C0.i_2.b;
            // Without an R.e_2 applier, R.d_2.K() runs and null is thrown; the column repeats this
            // check using the same flag.
            boolean hasApplier = composer.a instanceof R.e_2;
            if (!hasApplier) {
                R.d_2.K();
                throw null;
            }
            composer.W();
            // composer.O picks m(factory) over f0(), and the same O flag also forces the key hash
            // write below.
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.f0();
            }
            C0.h setMeasurePolicy = C0.i_2.e;
            R.d_2.W(composer, setMeasurePolicy, boxMeasurePolicy);
            C0.h setCompositionLocals = C0.i_2.d;
            R.d_2.W(composer, setCompositionLocals, currentComposition);
            C0.h setKeyHash = C0.i_2.f;
            // The key hash is rewritten when O is set or when I() holds a different value, so an
            // unchanged hash needs no write.
            if (composer.O || !Intrinsics.a(composer.I(), rowKeyHash)) {
                g8.h.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            C0.h setModifier = C0.i_2.c;
            R.d_2.W(composer, setModifier, materializedRow);
            // The column is built inside the row with the same create-or-reuse steps and writers,
            // applied in the same order.
            o_2 column = B.Z_2.a();
            z_2 columnMeasurePolicy = x_2.a(B.l_2.c, d0.b_2.J, composer, 0);
            int columnKeyHash = composer.P;
            k0_2 currentComposition2 = composer.n();
            o_2 materializedColumn = d0.a_2.d(composer, column);
            if (!hasApplier) {
                R.d_2.K();
                throw null;
            }
            composer.W();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.f0();
            }
            R.d_2.W(composer, setMeasurePolicy, columnMeasurePolicy);
            R.d_2.W(composer, setCompositionLocals, currentComposition2);
            if (composer.O || !Intrinsics.a(composer.I(), columnKeyHash)) {
                g8.h.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            R.d_2.W(composer, setModifier, materializedColumn);
            MutableState searchView = this.searchView;
            // Each branch opens its own S group, and the shared q(false) after the if closes
            // whichever one ran.
            if (!(Boolean) searchView.getValue()) {
                composer.S(126495117);
                m_2.f(yb.b_2.J(2131755366, new Object[]{D_2.R(1, this.brandName)}, composer), null, 1, null, composer, 384, 10);
                yb.b_2.f(yb.b_2.I(2131755362, composer), null, 1, 0L, 0, false, composer, 384, 58);
            } else {
                composer.S(126788253);
                MutableState searchQuery = this.searchQuery;
                String query = (String) searchQuery.getValue();
                String hint = yb.b_2.I(2131755363, composer);
                X_2 keyboardOptions = new X_2(3, 119);
                composer.S(1528134852);
                d1_2 focusManager = this.focusManager;
                // Each callback below is remembered separately. It is rebuilt only when the g
                // check on its keyed states is true or when I() returns R.m_2.a, so the input gets
                // the same function objects across passes.
                boolean cached = composer.g(focusManager);
                Object rememberedValue = composer.I();
                T_2 empty = R.m_2.a;
                if (cached || rememberedValue == empty) {
                    // kind 0 is passed here, though ClearFocusAction takes the same steps for
                    // every kind.
                    rememberedValue = new ClearFocusAction(focusManager, 0);
                    composer.c0(rememberedValue);
                }
                Sa.Function1 onDone = (Sa.Function1) rememberedValue;
                composer.q(false);
                I.W_2 keyboardActions = new I.W_2(47, onDone);
                composer.S(1528121353);
                boolean cached2 = composer.g(searchQuery) | composer.g(searchView);
                Object rememberedValue2 = composer.I();
                if (cached2 || rememberedValue2 == empty) {
                    // StatePairAction gets both states with kind 2 and is keyed on both, so
                    // replacing either state object yields a new callback.
                    rememberedValue2 = new StatePairAction(searchQuery, searchView, 2);
                    composer.c0(rememberedValue2);
                }
                Sa.Function0 onIconClick = (Sa.Function0) rememberedValue2;
                composer.q(false);
                composer.S(1528126966);
                boolean cached3 = composer.g(searchQuery);
                Object rememberedValue3 = composer.I();
                if (cached3 || rememberedValue3 == empty) {
                    rememberedValue3 = new StateValueAction(searchQuery, 1);
                    composer.c0(rememberedValue3);
                }
                Sa.Function1 onQueryChange = (Sa.Function1) rememberedValue3;
                composer.q(false);
                v0_2.b(height, query, hint, 2131165390, keyboardOptions, keyboardActions, onIconClick, onQueryChange, composer, 24582);
            }
            composer.q(false);
            // r2.a_2.e receives searchView and the key 804609649, and the extra element is
            // considered only when it returns false.
            if (!(Boolean) r2.a_2.e(composer, true, 804609649, searchView)) {
                List value2 = (List) this.content.getValue();
                if (value2 != null) {
                    composer.S(804612027);
                    // The threshold is strict: 16 items show the element, 15 do not.
                    if (value2.size() > 15) {
                        B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(materialized, spacing));
                        // The icon id follows searchView: 2131165426 when false, and 2131165390
                        // when true, which is the same id the input receives.
                        E8.b_2.c(null, !((Boolean) searchView.getValue()).booleanValue() ? 2131165426 : 2131165390,
                                yb.b_2.I(2131755364, composer), 0.0F, 0L, new DelegateAction(2, this.viewModel, searchView), composer, 0, 25);
                    }
                    composer.q(false);
                }
            }
            composer.q(false);
            composer.q(true);
        }
        return Unit.a;
    }
}
