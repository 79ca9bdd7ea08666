/*
 * Wraps one Boolean state in a no-argument callback that writes a value fixed by its kind and
 * returns unit. Kinds 0, 2, 5, 6, 14, 19, 20, 21 and 23 write true, as does any kind outside 0 to
 * 28; every other listed kind writes false. Many kinds differ only in the string passed to
 * Ta.l_2.f, so the kind must be chosen to match the state handed in, not just the value wanted.
 */
package mainscreen;

import R.Z_2;

public final class DialogFlagSetter implements Sa.a_2 {
    /**
     * The only state this callback writes; anyone holding the same state object sees the change,
     * e.g. AdAppOpenCheck passes its paused flag with kind 0.
     */
    public final Z_2 flagState;
    /**
     * Picks the case in invoke; it is fixed at construction, so one instance always writes the
     * same value.
     */
    public final int kind;

    public DialogFlagSetter(Z_2 mutableState, int kind) {
        this.kind = kind;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 2 make no Ta.l_2.f call and write true, so they fit any Boolean state.
            case 0:
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 1:
                Ta.l_2.f(this.flagState, "$showErrorMigratingUserDataDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 2:
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 3:
                Ta.l_2.f(this.flagState, "$showOmitDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            // Kinds 3 and 4 are identical and write false; kinds 5 and 6 below are identical too
            // and write true, all four with the same label.
            case 4:
                Ta.l_2.f(this.flagState, "$showOmitDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 5:
                Ta.l_2.f(this.flagState, "$showOmitDialog$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 6:
                Ta.l_2.f(this.flagState, "$showOmitDialog$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 7:
                Ta.l_2.f(this.flagState, "$showAccountSettingsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 8:
                Ta.l_2.f(this.flagState, "$showCloseSessionDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 9:
                Ta.l_2.f(this.flagState, "$showDeleteAccountDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 10:
                Ta.l_2.f(this.flagState, "$showDeleteHistoryDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 11:
                Ta.l_2.f(this.flagState, "$showAppSettingsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 12:
                Ta.l_2.f(this.flagState, "$showOptionsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 13:
                Ta.l_2.f(this.flagState, "$showLoadDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            // Kind 14 is the only kind from 7 to 18 that writes true.
            case 14:
                Ta.l_2.f(this.flagState, "$showDownloadPdfDialog$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 15:
                Ta.l_2.f(this.flagState, "$showFreeOpenOptionsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 16:
                Ta.l_2.f(this.flagState, "$showPurchaseDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 17:
                Ta.l_2.f(this.flagState, "$showInsufficientCoinsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 18:
                Ta.l_2.f(this.flagState, "$showReportDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            // Kinds 19, 20 and 21 each write true, each with its own label.
            case 19:
                Ta.l_2.f(this.flagState, "$showServiceManuals$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 20:
                Ta.l_2.f(this.flagState, "$showUserManuals$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 21:
                Ta.l_2.f(this.flagState, "$showPartsManuals$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            // Kinds 22 and 23 share a label and write opposite values: 22 writes false, 23 writes
            // true.
            case 22:
                Ta.l_2.f(this.flagState, "$showRequestManualDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 23:
                Ta.l_2.f(this.flagState, "$showRequestManualDialog$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
            case 24:
                Ta.l_2.f(this.flagState, "$showInfoCoinsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 25:
                Ta.l_2.f(this.flagState, "$showAdBlockInfoDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 26:
                Ta.l_2.f(this.flagState, "$showSubscriptionInfoDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            case 27:
                Ta.l_2.f(this.flagState, "$showFreeCoinsDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            // Kind 28 repeats kind 13 exactly, label and value.
            case 28:
                Ta.l_2.f(this.flagState, "$showLoadDialog$delegate");
                this.flagState.setValue(Boolean.FALSE);
                return Fa.A_2.a;
            // Any kind not listed, such as 29 or -1, ends here and writes true with the same label
            // as kind 24, which writes false.
            default:
                Ta.l_2.f(this.flagState, "$showInfoCoinsDialog$delegate");
                this.flagState.setValue(Boolean.TRUE);
                return Fa.A_2.a;
        }
    }
}
