/*
 * Keyboard-action callback that casts the held d1_2 to z0, calls a() on it and returns Unit; both
 * kind values take the same steps.
 */
package app.search;

import D0.d1_2;
import D0.z0;

import Fa.Unit;

import I.V_2;

import Ta.Intrinsics;

public final class ClearFocusAction implements Sa.Function1 {
    public final int kind;
    public final d1_2 keyboardController;

    /**
     * The argument order is controller first and kind second, unlike the field order.
     */
    public ClearFocusAction(d1_2 keyboardController, int kind) {
        this.kind = kind;
        this.keyboardController = keyboardController;
    }

    @Override // Sa.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        V_2 keyboardScope = (V_2) p1;
        switch (kind) {
            case 0:
                Intrinsics.f(keyboardScope, "$this$KeyboardActions");
                d1_2 keyboardController = this.keyboardController;
                // A null controller makes the action a no-op. A non-null one that is not a z0
                // throws ClassCastException at the cast.
                if (keyboardController != null) {
                    z0 controller = (z0) keyboardController;
                    controller.a();
                }
                return Unit.a;
            default:
                Intrinsics.f(keyboardScope, "$this$KeyboardActions");
                if (this.keyboardController != null) {
                    ((z0) this.keyboardController).a();
                }
                return Unit.a;
        }
    }
}
