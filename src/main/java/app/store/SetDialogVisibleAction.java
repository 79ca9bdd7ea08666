/*
 * Writes a fixed boolean into the state holder dialogState when invoked, with kind choosing the
 * value. Kinds 0, 1 and 7, and any kind not listed (for example 8 or a negative one), set it to
 * true. Kinds 2 through 6 set it to false. The branch names only label which state the caller is
 * expected to pass. For example, ItemContent passes the subscription info dialog state with kind
 * 1.
 */
package app.store;

import Fa.A_2;

import R.Z_2;

public final class SetDialogVisibleAction implements Sa.a_2 {
    public final int kind;
    /**
     * Shared by every kind. Only the value written differs, so the state the caller passes decides
     * what each write affects.
     */
    public final Z_2 dialogState;

    public SetDialogVisibleAction(Z_2 dialogState, int i) {
        this.kind = i;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Z_2 showAdBlockInfoDialog = this.dialogState;
                Ta.l_2.f(showAdBlockInfoDialog, "$showAdBlockInfoDialog$delegate");
                // Each branch does a single setValue without reading the previous value, so
                // invoking twice has the same effect as invoking once.
                showAdBlockInfoDialog.setValue(Boolean.TRUE);
                return A_2.a;
            case 1:
                Z_2 showSubscriptionInfoDialog = this.dialogState;
                Ta.l_2.f(showSubscriptionInfoDialog, "$showSubscriptionInfoDialog$delegate");
                showSubscriptionInfoDialog.setValue(Boolean.TRUE);
                return A_2.a;
            case 2:
                Z_2 showTranslateDialog = this.dialogState;
                Ta.l_2.f(showTranslateDialog, "$showTranslateDialog$delegate");
                showTranslateDialog.setValue(Boolean.FALSE);
                return A_2.a;
            case 3:
                Z_2 showDownloadTranslateModelsDialog = this.dialogState;
                Ta.l_2.f(showDownloadTranslateModelsDialog, "$showDownloadTranslateModelsDialog$delegate");
                showDownloadTranslateModelsDialog.setValue(Boolean.FALSE);
                return A_2.a;
            case 4:
                Z_2 showDownloadTranslatorModelsDialog = this.dialogState;
                Ta.l_2.f(showDownloadTranslatorModelsDialog, "$showDownloadTranslatorModelsDialog$delegate");
                showDownloadTranslatorModelsDialog.setValue(Boolean.FALSE);
                return A_2.a;
            case 5:
                Z_2 showLoadDialog = this.dialogState;
                Ta.l_2.f(showLoadDialog, "$showLoadDialog$delegate");
                showLoadDialog.setValue(Boolean.FALSE);
                return A_2.a;
            case 6:
                Z_2 showSettingsDialog = this.dialogState;
                Ta.l_2.f(showSettingsDialog, "$showSettingsDialog$delegate");
                showSettingsDialog.setValue(Boolean.FALSE);
                return A_2.a;
            case 7:
                Z_2 showSettingsDialog2 = this.dialogState;
                Ta.l_2.f(showSettingsDialog2, "$showSettingsDialog$delegate");
                showSettingsDialog2.setValue(Boolean.TRUE);
                return A_2.a;
            default:
                Z_2 onSearch = this.dialogState;
                Ta.l_2.f(onSearch, "$onSearch$delegate");
                onSearch.setValue(Boolean.TRUE);
                return A_2.a;
        }
    }
}
