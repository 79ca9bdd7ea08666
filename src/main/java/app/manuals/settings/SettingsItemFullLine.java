/*
 * Renders the header row of the settings list. On each run that is not skipped, it reads the
 * current user data, the logged-in and premium flags, and a settings-click handler, and passes
 * them to ba.c_2.a. The handler is a G9.d_2 built from the navigation callback and the two dialog
 * states. It is built anew only when the check on navigateTo reports a change or the read-back
 * value is the R.m_2.a marker.
 */
package app.manuals.settings;

import B.A_2;

import R.T0_2;
import R.Z_2;
import R.q_2;

public final class SettingsItemFullLine implements Sa.f_2 {
    public final SettingsViewModel viewModel;
    public final Sa.c_2 navigateTo;
    /**
     * Declared as T0_2 but filled from a Z_2 parameter. Its value is cast to ChapterResult in c,
     * so it must hold one or null.
     */
    public final T0_2 userData;
    public final Z_2 showAccountSettingsDialog;
    public final Z_2 showAppSettingsDialog;

    public SettingsItemFullLine(SettingsViewModel settingsViewModel, R9.e_2 navigateTo, Z_2 userData, Z_2 showAccountSettingsDialog, Z_2 showAppSettingsDialog) {
        this.viewModel = settingsViewModel;
        this.navigateTo = navigateTo;
        this.userData = userData;
        this.showAccountSettingsDialog = showAccountSettingsDialog;
        this.showAppSettingsDialog = showAppSettingsDialog;
    }

    @Override
    public final Object c(Object scopeValue, Object composerValue, Object changedValue) {
        A_2 scope = (A_2) scopeValue;
        q_2 composer = (q_2) composerValue;
        int intValue = ((Number) changedValue).intValue();
        Ta.l_2.f(scope, "$this$itemFullLine");
        // Skip the body when nothing changed and the composer allows skipping.
        if ((intValue & 81) == 16 && composer.y()) {
            composer.N();
        } else {
            app.manuals.model.ChapterResult chapterResult = (app.manuals.model.ChapterResult) this.userData.getValue();
            // Both flags come from invoking view-model callbacks on every run and are unboxed from
            // Boolean, so those callbacks must return non-null values.
            boolean booleanValue = (Boolean) this.viewModel.isUserLoggedIn.invoke();
            boolean booleanValue2 = (Boolean) this.viewModel.isPremium.invoke();
            composer.S(1913756401);
            Sa.c_2 navigateTo = this.navigateTo;
            boolean changed = composer.g(navigateTo);
            Object cached = composer.I();
            // When a new G9.d_2 is built, it is passed to composer.c0; otherwise the value read
            // back from composer.I() is reused, so both dialog states stay bound to the same
            // handler.
            if (changed || cached == R.m_2.a) {
                Z_2 showAppSettingsDialog = this.showAppSettingsDialog;
                R9.e_2 navigate = (R9.e_2) navigateTo;
                Z_2 showAccountSettingsDialog = this.showAccountSettingsDialog;
                cached = new G9.d_2(navigate, showAccountSettingsDialog, showAppSettingsDialog, 2);
                composer.c0(cached);
            }
            Sa.c_2 onSettingsClick = (Sa.c_2) cached;
            composer.q(false);
            ba.c_2.a(chapterResult, booleanValue, booleanValue2, onSettingsClick, composer, 0);
        }
        return Fa.A_2.a;
    }
}
