package com.pelnelia.manualesmotos;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.LoadingDialog;
import shared.app.core.files.FileTask;

import java.io.File;

/**
 * File task callback that holds the Principal screen, its loading dialog and the file being
 * handled.
 */
public class PrincipalFileListener implements FileTask.Listener {
    public final Principal principal;
    public final LoadingDialog dialog;
    public final File file;

    public PrincipalFileListener(Principal principal, LoadingDialog dialog, File file) {
        this.principal = principal;
        this.dialog = dialog;
        this.file = file;
    }

    // The file is read: the manual opens (the viewer's Loader counts the opening)
    @Override
    public void onOpened() {
        dialog.dismiss();
        Principal.openManual(principal);
        // A reward is good for one opening
        Utils.setRewardedAd(false);
    }

    // The file could not be read: it stays where it is
    @Override
    public void onFailed() {
        dialog.dismiss();
        Utils.showToast(AppData.texts.get(45));
    }
}
