/*
 * Wraps one int state in a no-argument callback that writes a value fixed by its kind and returns
 * unit. Kind 0 writes -1 directly through f; kinds 1 and 2 write 0, kinds 3 and 4 write 1, and
 * kind 5 and any other kind write 2, all through P3.l_2.d.
 */
package mainscreen;

import R.e0_2;

public final class QualityValueSetter implements Sa.a_2 {
    public final e0_2 valueState;
    public final int kind;

    public QualityValueSetter(e0_2 mutableIntState, int kind) {
        this.kind = kind;
        this.valueState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Ta.l_2.f(this.valueState, "$newCoins$delegate");
                // -1 is written straight through f, without the P3.l_2.d call the other kinds use.
                this.valueState.f(-1);
                return Fa.A_2.a;
            case 1:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 0);
                return Fa.A_2.a;
            case 2:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 0);
                return Fa.A_2.a;
            case 3:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 1);
                return Fa.A_2.a;
            case 4:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 1);
                return Fa.A_2.a;
            case 5:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 2);
                return Fa.A_2.a;
            // Any kind outside 0 to 5 lands here and writes 2, the same as kind 5.
            default:
                Ta.l_2.f(this.valueState, "$qualityValue$delegate");
                P3.l_2.d(this.valueState, 2);
                return Fa.A_2.a;
        }
    }
}
