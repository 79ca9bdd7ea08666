/*
 * A stateless singleton that calls D_2.d(0, composer) unless the skip test passes, and always
 * returns A_2.a.
 */
package app.manuals.settings;

import Fa.A_2;

import Ga.D_2;

import R.q_2;

public final class SettingsScreenContent implements Sa.e_2 {
    public static final SettingsScreenContent INSTANCE = new SettingsScreenContent();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        q_2 composer = (q_2) composerValue;
        // Skip the body when nothing changed and the composer allows skipping.
        if ((((Number) changedValue).intValue() & 11) == 2 && composer.y()) {
            composer.N();
        } else {
            D_2.d(0, composer);
        }
        return A_2.a;
    }
}
