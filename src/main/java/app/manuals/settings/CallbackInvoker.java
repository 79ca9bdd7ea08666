/*
 * Wraps a single no-argument callback so it can be passed on as another Sa.a_2, with an int kind
 * fixed at construction. Calling invoke reads the stored callback, hands it to Ta.l_2.f together
 * with a label string, calls it once and returns A_2.a. The kind never changes which callback runs
 * or what is returned; it only picks the label string. Both fields are final, so one instance
 * forwards to the same callback for its whole life.
 */
package app.manuals.settings;

import Fa.A_2;

public final class CallbackInvoker implements Sa.a_2 {
    /**
     * The callback that every branch of invoke calls; it is set once in the constructor and never
     * replaced, so it must be ready to run whenever this wrapper is invoked.
     */
    public final Sa.a_2 $callback;
    /**
     * Selects only the label passed to Ta.l_2.f in invoke: 0 gives "$deleteHistory", 1 and 17 give
     * "$onClick", 2 "$onSelected", 13 "$onBack", 14 "$onClickItem", 15 "$onCLickFavorite" and 16
     * "$onClickReport"; every other value, negative ones included, uses "$onDismiss".
     */
    public final int kind;

    /**
     * Stores kind before the callback; the order does not matter because nothing reads either
     * field until invoke.
     */
    public CallbackInvoker(Sa.a_2 function0, int i) {
        this.kind = i;
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        // Each case repeats the same three steps (read the field, pass it with a label to
        // Ta.l_2.f, call it), so a change in behaviour has to be made in every branch alike. The
        // label call comes first, so the callback does not run if Ta.l_2.f throws.
        switch (this.kind) {
            case 0: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$deleteHistory");
                // The callback's own return value is dropped; the caller always gets A_2.a back.
                callback.invoke();
                return A_2.a;
            }
            case 1: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onClick");
                callback.invoke();
                return A_2.a;
            }
            case 2: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onSelected");
                callback.invoke();
                return A_2.a;
            }
            case 3: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 4: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 5: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 6: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 7: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 8: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 9: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 10: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 11: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 12: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 13: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onBack");
                callback.invoke();
                return A_2.a;
            }
            case 14: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onClickItem");
                callback.invoke();
                return A_2.a;
            }
            case 15: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onCLickFavorite");
                callback.invoke();
                return A_2.a;
            }
            case 16: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onClickReport");
                callback.invoke();
                return A_2.a;
            }
            case 17: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onClick");
                callback.invoke();
                return A_2.a;
            }
            case 18: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 19: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 20: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 21: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 22: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 23: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 24: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 25: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 26: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 27: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            case 28: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
            // Reached for kind 29 and above and for any negative kind. For example, kind 40 or -1
            // both pass "$onDismiss" and call the callback exactly as cases 3 to 12 and 18 to 28
            // do.
            default: {
                Sa.a_2 callback = this.$callback;
                Ta.l_2.f(callback, "$onDismiss");
                callback.invoke();
                return A_2.a;
            }
        }
    }
}
