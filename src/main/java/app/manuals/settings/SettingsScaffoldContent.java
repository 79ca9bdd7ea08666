/*
 * Fills the settings scaffold's scope with entries in a fixed call order. A header built by
 * SettingsItemFullLine is always added. A SettingsListItem of kind 0 follows when the special list
 * is non-null. When the content list is non-null, a SettingsListItem of kind 1 is added, then a
 * section from M9.f_2, and then one entry per content item. A null list only skips its own
 * entries; the header never depends on either list.
 */
package app.manuals.settings;

import A0.Y_2;

import Fa.A_2;

import H9.q_2;

import R.T0_2;
import R.Z_2;

import java.util.List;

public final class SettingsScaffoldContent implements Sa.c_2 {
    public final SettingsViewModel viewModel;
    public final Sa.c_2 navigateTo;
    public final T0_2 userData;
    public final Z_2 showAccountSettingsDialog;
    public final Z_2 showAppSettingsDialog;
    /**
     * Its value, when non-null, is cast to List and becomes the $data of the kind-0 item.
     */
    public final T0_2 specialState;
    /**
     * Holds a List or null; null means no account item, no section and no per-item entries are
     * added.
     */
    public final T0_2 content;

    public SettingsScaffoldContent(SettingsViewModel settingsViewModel, R9.e_2 navigateTo, Z_2 userData, Z_2 showAccountSettingsDialog, Z_2 showAppSettingsDialog, Z_2 specialState, Z_2 content) {
        this.viewModel = settingsViewModel;
        this.navigateTo = navigateTo;
        this.userData = userData;
        this.showAccountSettingsDialog = showAccountSettingsDialog;
        this.showAppSettingsDialog = showAppSettingsDialog;
        this.specialState = specialState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        E.d_2 scope = (E.d_2) scopeValue;
        Sa.c_2 navigateTo = this.navigateTo;
        Ta.l_2.f(navigateTo, "$navigateTo");
        T0_2 userData = this.userData;
        Ta.l_2.f(userData, "$userData$delegate");
        Z_2 showAccountSettingsDialog = this.showAccountSettingsDialog;
        Ta.l_2.f(showAccountSettingsDialog, "$showAccountSettingsDialog$delegate");
        Z_2 showAppSettingsDialog = this.showAppSettingsDialog;
        Ta.l_2.f(showAppSettingsDialog, "$showAppSettingsDialog$delegate");
        T0_2 specialState = this.specialState;
        Ta.l_2.f(specialState, "$special$delegate");
        T0_2 content = this.content;
        Ta.l_2.f(content, "$content$delegate");
        Ta.l_2.f(scope, "$this$DefaultScaffold");
        R9.e_2 navigate = (R9.e_2) navigateTo;
        SettingsViewModel viewModel = this.viewModel;
        // userData is cast back to Z_2, which holds because the constructor only accepts a Z_2.
        SettingsItemFullLine header = new SettingsItemFullLine(viewModel, navigate, (Z_2) userData, showAccountSettingsDialog, showAppSettingsDialog);
        t5.a_2.y(scope, new Z.a_2(2043459178, header, true));
        List specialItems = (List) specialState.getValue();
        if (specialItems != null) {
            SettingsListItem specialItem = new SettingsListItem(0, specialItems, navigate);
            t5.a_2.y(scope, new Z.a_2(1743061777, specialItem, true));
        }
        List contentItems = (List) content.getValue();
        if (contentItems != null) {
            SettingsListItem accountItem = new SettingsListItem(1, viewModel, navigate);
            t5.a_2.y(scope, new Z.a_2(1752211720, accountItem, true));
            M9.f_2 sectionContent = new M9.f_2(navigate, 2);
            E.d_2.W(scope, null, new Z.a_2(1637838280, sectionContent, true), 7);
            q_2 keySelector = new q_2(2);
            // An empty content list gives a size of 0, so no per-item entries are added, yet the
            // account item and the section above are still added. For example, three items give
            // scope.X a count of 3, with keys from ListItemKey over q_2(2) and spans from Y_2(4,
            // contentItems).
            int size = contentItems.size();
            ListItemKey itemKey = new ListItemKey(0, keySelector, contentItems);
            Y_2 itemSpan = new Y_2(4, contentItems);
            ListItemContent itemContent = new ListItemContent(0, navigate, contentItems);
            scope.X(size, itemKey, itemSpan, null, new Z.a_2(-886456479, itemContent, true));
        }
        return A_2.a;
    }
}
