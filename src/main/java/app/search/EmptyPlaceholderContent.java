/*
 * Stateless full-line list item, used by SearchScaffoldContent when the filtered brand list is
 * empty. It emits an 8-unit B.e_2.b element, then passes text obtained through yb.b_2.I to
 * A6.b_2.h.
 */
package app.search;

import B.A_2;

import Fa.Unit;

import R.q_2;

import Ta.Intrinsics;

public final class EmptyPlaceholderContent implements Sa.f_2 {
    public static final EmptyPlaceholderContent INSTANCE = new EmptyPlaceholderContent();

    public EmptyPlaceholderContent() {
    }

    @Override // Sa.f_2
    public final Object c(Object p1, Object p2, Object p3) {
        A_2 item = (A_2) p1;
        q_2 composer = (q_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.f(item, "$this$itemFullLine");
        // Only changed & 81 == 16 together with y() returning true leads to N() alone, with
        // nothing emitted.
        if ((changed & 81) != 16 || !composer.y()) {
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(d0.l_2.a, 8));
            A6.b_2.h(yb.b_2.I(2131755365, composer), null, 0, 0L, 0, false, composer, 0, 62);
        } else {
            composer.N();
        }
        return Unit.a;
    }
}
