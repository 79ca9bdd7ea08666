/*
 * A two-argument callback that draws TitleBar with the given title and a click handler wrapping
 * the stored action; the handler is kept across calls through the composer. Kind 0 wraps the
 * action in CallbackInvoker with code 13, and any other kind wraps it in ClickAction with code 1.
 */
package app.manual.ui;

import actions.ClickAction;

import app.manuals.settings.CallbackInvoker;

import components.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content that shows a title bar with a remembered click callback. */
public final class ComposableSlot implements Function2 {
    public final int kind;
    public final String title;
    /**
     * Whether a fresh wrapper is built depends on this action, as checked through composer.g.
     */
    public final Function0 action;

    public ComposableSlot(String str, Function0 function0, int i) {
        this.kind = i;
        this.title = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                R.q_2 composer = (R.q_2) obj;
                // When the second argument masked with 11 equals 2 and composer.y() is true, only
                // composer.N() runs and nothing is drawn. For example, 2 & 11 = 2 can skip, while
                // 3 & 11 = 3 always draws.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.y()) {
                    composer.N();
                } else {
                    composer.S(-158755014);
                    Function0 function0 = this.action;
                    boolean changed = composer.g(function0);
                    Object remembered = composer.I();
                    // A new wrapper is made and stored with composer.c0 only when the action
                    // changed or composer.I() returned R.m_2.a. Otherwise the stored object is
                    // reused as the click handler.
                    if (changed || remembered == R.m_2.a) {
                        remembered = new CallbackInvoker(function0, 13);
                        composer.c0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.q(false);
                    TitleBarKt.TitleBar(this.title, onClick, null, composer, 0, 4);
                }
                return Unit.INSTANCE;
            default:
                R.q_2 composer2 = (R.q_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    composer2.S(1632789404);
                    Function0 function02 = this.action;
                    boolean changed2 = composer2.g(function02);
                    Object remembered2 = composer2.I();
                    if (changed2 || remembered2 == R.m_2.a) {
                        remembered2 = new ClickAction(function02, 1);
                        composer2.c0(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer2.q(false);
                    TitleBarKt.TitleBar(this.title, onClick2, null, composer2, 0, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
