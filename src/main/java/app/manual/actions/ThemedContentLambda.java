/*
 * Draws the wrapped L0_2 through Surfaces.draw, or calls composer.N instead when the flag bits and
 * composer.y() allow it; kind only changes the colors and the last argument passed to draw.
 */
package app.manual.actions;

import Fa.A_2;

import O.L0_2;

import R.q_2;

import app.manual.components.Surfaces;

import app.manual.theme.Colors;

public final class ThemedContentLambda implements Sa.e_2 {
    public final int kind;
    public final L0_2 delegate;


    public ThemedContentLambda(
            L0_2 themeSpec, int i) {
        this.kind = i;
        this.delegate = themeSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number)obj2).intValue();
        L0_2 composableDelegate = this.delegate;
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2)obj;
                // Mask 11 is binary 1011, so the test holds only when bit 1 is set and bits 0 and
                // 3 are clear: flags 2 pass, while flags 3 and 10 do not.
                if ((intValue & 11) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // Kinds 0 to 2 behave the same, passing 0L for both colors and 6 as the last
                    // argument.
                    Surfaces.draw(composableDelegate, 0L, 0L, composer, 6, 6);
                }
                break;
            case 1:
                q_2 composer2 = (q_2)obj;
                if ((intValue & 11) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    Surfaces.draw(composableDelegate, 0L, 0L, composer2, 6, 6);
                }
                break;
            case 2:
                q_2 composer3 = (q_2)obj;
                if ((intValue & 11) == 2 && composer3.y()) {
                    composer3.N();
                } else {
                    Surfaces.draw(composableDelegate, 0L, 0L, composer3, 6, 6);
                }
                break;
            default:
                q_2 composer4 = (q_2)obj;
                if ((intValue & 11) == 2 && composer4.y()) {
                    composer4.N();
                } else {
                    // Any kind other than 0 to 2 passes Colors.surface and Colors.onSurface
                    // instead of zeros, and 0 as the last argument.
                    Surfaces.draw(composableDelegate, Colors.surface, Colors.onSurface, composer4, 6, 0);
                }
                break;
        }
        return A_2.a;
    }
}
