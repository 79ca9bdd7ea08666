/*
 * Draws one of four settings list entries, chosen by kind, from two untyped slots whose types
 * depend on that kind. Kind 0 takes a List and a navigation callback and passes them to M3.i_2.e.
 * Kind 1 takes the SettingsViewModel and a navigation callback and passes an R9.a_2 to L3.c_2.d.
 * Kind 2 takes an image URL string and a callback and draws a clickable framed picture with a
 * caption. Any other kind takes a d1_2 and a Z_2 holding text and passes them to v0_2.b. A wrong
 * pairing of kind and slot types fails with ClassCastException at the casts.
 */
package app.manuals.settings;

import B.A_2;
import B.x_2;
import B.z_2;

import C0.n_2;

import D0.d1_2;

import I.W_2;
import I.X_2;

import R.T_2;
import R.Z_2;
import R.k0_2;
import R.q_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b7.v0_2;

import c3.p;

import d0.o_2;

import java.util.List;

import k0.M_2;
import k0.U_2;

public final class SettingsListItem implements Sa.f_2 {
    // Selects which list item this instance renders.
    public final int kind;
    /**
     * For kind 0, the List of items; for kind 1, the SettingsViewModel; for kind 2, the image URL
     * String; for other kinds, the d1_2 handed to the keyboard action.
     */
    public final Object $data;
    /**
     * For kinds 0 to 2, a navigation callback of type Sa.c_2, which kinds 0 and 1 further cast to
     * R9.e_2. For other kinds, a Z_2 whose value is the field's current String.
     */
    public final Object $state;

    public SettingsListItem(int i, Object data, Object state) {
        this.kind = i;
        this.$data = data;
        this.$state = state;
    }

    @Override
    public final Object c(Object scopeValue, Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                A_2 scope = (A_2) scopeValue;
                q_2 composer = (q_2) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Ta.l_2.f(scope, "$this$itemFullLine");
                // The mask 81 keeps bits 0, 4 and 6 of the flags, and the skip path needs bit 4
                // alone among them. For example, 16 or 18 (18 & 81 is 16) may skip, while 17 or 80
                // always draw.
                if ((intValue & 81) == 16 && composer.y()) {
                    composer.N();
                } else {
                    composer.S(1146867820);
                    Sa.c_2 navigateTo = (Sa.c_2) this.$state;
                    boolean changed = composer.g(navigateTo);
                    Object cached = composer.I();
                    // The O9.a_2 click handler is built anew only when navigateTo is reported
                    // changed or the read-back value is the R.m_2.a marker; otherwise the stored
                    // one is reused.
                    if (changed || cached == R.m_2.a) {
                        R9.e_2 navigate = (R9.e_2) navigateTo;
                        cached = new O9.a_2(1, navigate);
                        composer.c0(cached);
                    }
                    Sa.c_2 onItemClick = (Sa.c_2) cached;
                    composer.q(false);
                    M3.i_2.e((List) this.$data, onItemClick, composer, 8);
                }
                return Fa.A_2.a;
            }
            case 1: {
                A_2 scope = (A_2) scopeValue;
                q_2 composer = (q_2) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Ta.l_2.f(scope, "$this$itemFullLine");
                if ((intValue & 81) == 16 && composer.y()) {
                    composer.N();
                } else {
                    // Unlike kind 0, the R9.a_2 is created anew on every run that is not skipped,
                    // rather than kept through the composer.
                    R9.e_2 navigate = (R9.e_2) (Sa.c_2) this.$state;
                    SettingsViewModel viewModel = (SettingsViewModel) this.$data;
                    L3.c_2.d(new R9.a_2(1, viewModel, navigate), composer, 0);
                }
                return Fa.A_2.a;
            }
            case 2: {
                C.d_2 scope = (C.d_2) scopeValue;
                q_2 composer = (q_2) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Ta.l_2.f(scope, "$this$item");
                if ((intValue & 81) == 16 && composer.y()) {
                    composer.N();
                } else {
                    d0.e_2 horizontalAlignment = d0.b_2.K;
                    d0.l_2 modifier = d0.l_2.a;
                    // The node setup that follows must keep this order: check composer.a, call W,
                    // create or reuse the node, then write the measure policy, the locals, the key
                    // hash and the materialized modifier.
                    z_2 measurePolicy = x_2.a(B.l_2.c, horizontalAlignment, composer, 48);
                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.n();
                    o_2 materialized = d0.a_2.d(composer, modifier);
                    C0.j.g.getClass();
                    n_2 nodeFactory = C0.i_2.b;
                    // If composer.a is not an R.e_2, R.d_2.K() runs and then throw null raises a
                    // NullPointerException, so nothing below executes.
                    if (!(composer.a instanceof R.e_2)) {
                        R.d_2.K();
                        throw null;
                    }
                    composer.W();
                    // composer.O selects between composer.m with the node factory and composer.f0,
                    // so each run takes exactly one of the two.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    R.d_2.W(composer, C0.i_2.e, measurePolicy);
                    R.d_2.W(composer, C0.i_2.d, localMap);
                    C0.h setKeyHash = C0.i_2.f;
                    // The key hash is written through g8.h.r only when composer.O is set or the
                    // read-back value differs from compositeKeyHash. A later run that reads back
                    // an equal hash skips the write.
                    if (composer.O || !Ta.l_2.a(composer.I(), compositeKeyHash)) {
                        g8.h.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    R.d_2.W(composer, C0.i_2.c, materialized);
                    String imageUrl = (String) this.$data;
                    // Compares the URL, through Ta.l_2.a, against the four-letter text "null"
                    // rather than a null reference. Only a match takes the drawable branch; any
                    // other string, an empty one included, becomes the request's c value.
                    boolean isMissing = Ta.l_2.a(imageUrl, "null");
                    T_2 empty = R.m_2.a;
                    N4.j backgroundShape = M_2.a;
                    Sa.c_2 navigateTo = (Sa.c_2) this.$state;
                    if (!isMissing) {
                        // The two branches open groups with different keys and build R9.d_2 with
                        // kinds 10 and 11, so each keeps its own click handler. Both use size 45,
                        // shape H.e_2.a, and a border of width 1 and a background in ua.a_2.e.
                        composer.S(1982123245);
                        o_2 sized = androidx.compose.foundation.layout.c_2.f(modifier, 45);
                        H.d_2 shape = H.e_2.a;
                        o_2 clipped = Va.a_2.o(sized, shape);
                        long borderColor = ua.a_2.e;
                        o_2 decorated = androidx.compose.foundation.a_2.a(J3.i_2.m(clipped, 1, new U_2(borderColor), shape), borderColor, backgroundShape);
                        composer.S(1726517269);
                        boolean changed = composer.g(navigateTo);
                        Object cached = composer.I();
                        if (changed || cached == empty) {
                            cached = new R9.d_2(10, navigateTo);
                            composer.c0(cached);
                        }
                        Sa.a_2 onClick = (Sa.a_2) cached;
                        composer.q(false);
                        o_2 clickable = androidx.compose.foundation.a_2.d(decorated, false, null, onClick, 7);
                        String description = yb.b_2.I(2131755195, composer);
                        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
                        m3.h request = new m3.h(context);
                        request.c = imageUrl;
                        // request.b() is called after c is set and before request.a() builds the
                        // value passed to p.c with the description and clickable modifier.
                        request.b();
                        p.c(request.a(), description, clickable, composer, 1572872);
                    } else {
                        composer.S(1982891611);
                        o_2 sized = androidx.compose.foundation.layout.c_2.f(modifier, 45);
                        H.d_2 shape = H.e_2.a;
                        o_2 clipped = Va.a_2.o(sized, shape);
                        long borderColor = ua.a_2.e;
                        // This is the same decoration as the image branch, with layout.a_2.f and
                        // 10 applied on top.
                        o_2 decorated = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(J3.i_2.m(clipped,
                                1, new U_2(borderColor), shape), borderColor, backgroundShape), 10);
                        composer.S(1726543445);
                        boolean changed = composer.g(navigateTo);
                        Object cached = composer.I();
                        if (changed || cached == empty) {
                            cached = new R9.d_2(11, navigateTo);
                            composer.c0(cached);
                        }
                        Sa.a_2 onClick = (Sa.a_2) cached;
                        composer.q(false);
                        o_2 clickable = androidx.compose.foundation.a_2.d(decorated, false, null, onClick, 7);
                        L3.c_2.b(u0.c_2.v(2131165371, composer, 0), yb.b_2.I(2131755195, composer), clickable, null, null, 0.0f, null,
                                composer, 8, 120);
                    }
                    // Closes the group opened by whichever branch ran, before the caption text is
                    // added below it.
                    composer.q(false);
                    o_2 labelModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 4, 0.0f, 0.0f, 13);
                    A6.b_2.h(yb.b_2.I(2131755191, composer), labelModifier, 0, ua.a_2.c, 0, false, composer, 48, 52);
                    composer.q(true);
                }
                return Fa.A_2.a;
            }
            default: {
                A_2 scope = (A_2) scopeValue;
                q_2 composer = (q_2) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Ta.l_2.f(scope, "$this$itemFullLine");
                if ((intValue & 81) == 16 && composer.y()) {
                    composer.N();
                } else {
                    d0.l_2 modifier = d0.l_2.a;
                    // fillElement is used both for the column's materialized modifier and for the
                    // text-entry call, while the two spacers use c_2.f on the plain modifier with
                    // 8.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    z_2 measurePolicy = x_2.a(B.l_2.c, d0.b_2.J, composer, 0);
                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.n();
                    o_2 materialized = d0.a_2.d(composer, fillElement);
                    C0.j.g.getClass();
                    n_2 nodeFactory = C0.i_2.b;
                    if (!(composer.a instanceof R.e_2)) {
                        R.d_2.K();
                        throw null;
                    }
                    composer.W();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    R.d_2.W(composer, C0.i_2.e, measurePolicy);
                    R.d_2.W(composer, C0.i_2.d, localMap);
                    C0.h setKeyHash = C0.i_2.f;
                    if (composer.O || !Ta.l_2.a(composer.I(), compositeKeyHash)) {
                        g8.h.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    R.d_2.W(composer, C0.i_2.c, materialized);
                    float spacing = 8;
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing));
                    C8.m_2.f(yb.b_2.I(2131755509, composer), null, 1, null, composer, 384, 10);
                    A6.b_2.h(yb.b_2.I(2131755500, composer), null, 0, 0L, 0, false, composer, 0, 62);
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing));
                    Z_2 mutableState = (Z_2) this.$state;
                    String text = (String) mutableState.getValue();
                    String hint = yb.b_2.I(2131755504, composer);
                    // The keyboard options, keyboard actions and transformation are rebuilt on
                    // every run; only the keyboard-action callback and the change handler are kept
                    // through the composer.
                    X_2 keyboardOptions = new X_2(3, 119);
                    composer.S(-196197596);
                    d1_2 focusTarget = (d1_2) this.$data;
                    boolean changed = composer.g(focusTarget);
                    Object cached = composer.I();
                    T_2 empty = R.m_2.a;
                    // The keyboard-action callback is rebuilt only when focusTarget changes, and
                    // the change handler only when mutableState changes. Each sits in its own
                    // group, so a change to one input leaves the other callback in place.
                    if (changed || cached == empty) {
                        cached = new app.search.ClearFocusAction(focusTarget, 1);
                        composer.c0(cached);
                    }
                    Sa.c_2 onKeyboardAction = (Sa.c_2) cached;
                    composer.q(false);
                    W_2 keyboardActions = new W_2(47, onKeyboardAction);
                    H9.c_2 transformation = new H9.c_2(6);
                    composer.S(-196202924);
                    boolean stateChanged = composer.g(mutableState);
                    Object cachedChange = composer.I();
                    if (stateChanged || cachedChange == empty) {
                        cachedChange = new H9.d_2(mutableState, 2);
                        composer.c0(cachedChange);
                    }
                    Sa.c_2 onValueChange = (Sa.c_2) cachedChange;
                    composer.q(false);
                    // The text is read from mutableState on every run, so the value passed to
                    // v0_2.b always follows that state.
                    v0_2.b(fillElement, text, hint, 2131165426, keyboardOptions, keyboardActions, transformation, onValueChange, composer, 1597446);
                    composer.q(true);
                }
                return Fa.A_2.a;
            }
        }
    }
}
