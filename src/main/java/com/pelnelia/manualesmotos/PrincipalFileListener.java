package com.pelnelia.manualesmotos;

import shared.app.core.dialogs.LoadingDialog;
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
}
