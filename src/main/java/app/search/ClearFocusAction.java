package app.search;

import D0.d1_2;
import D0.z0;

import Fa.Unit;

import I.V_2;

import Ta.Intrinsics;

/**
 * Keyboard-action callback. Both kind branches behave identically and call a() on the stored
 * manager.
 */
public final class ClearFocusAction implements Sa.Function1 {
    public final int kind;
    public final d1_2 onDone;

    public ClearFocusAction(d1_2 onDone, int kind) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override // Sa.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        V_2 keyboardScope = (V_2) p1;
        switch (kind) {
            case 0:
                Intrinsics.f(keyboardScope, "$this$KeyboardActions");
                d1_2 onDone = this.onDone;
                // A null manager makes the action a no-op. A non-null one must be a z0, or the
                // cast throws.
                if (onDone != null) {
                    z0 controller = (z0) onDone;
                    controller.a();
                }
                return Unit.a;
            default:
                Intrinsics.f(keyboardScope, "$this$KeyboardActions");
                d1_2 focusManager2 = this.onDone;
                if (focusManager2 != null) {
                    ((z0) focusManager2).a();
                }
                return Unit.a;
        }
    }
}
