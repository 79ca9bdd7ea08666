package com.pelnelia.manualesmotos;

import android.content.Context;
import android.content.SharedPreferences;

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
    // Openings of manuals so far, in the preferences "0010"
    public static final String OPEN_COUNT_KEY = "00106";

    public final Principal principal;
    public final LoadingDialog dialog;
    public final File file;

    public PrincipalFileListener(Principal principal, LoadingDialog dialog, File file) {
        this.principal = principal;
        this.dialog = dialog;
        this.file = file;
    }

    // The file is read: one more opening is counted (Manual's review prompt reads it), then the manual opens
    @Override
    public void onOpened() {
        dialog.dismiss();
        SharedPreferences prefs = principal.getApplicationContext().getSharedPreferences("0010", Context.MODE_PRIVATE);
        AppData.openCount = prefs.getInt(OPEN_COUNT_KEY, 0) + 1;
        prefs.edit().putInt(OPEN_COUNT_KEY, AppData.openCount).apply();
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
