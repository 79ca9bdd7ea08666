package com.app.common;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Login;

/**
 * Login dialog's first action: starts the Google sign-in Intent for result 900.
 */
public final class GoogleLoginAction implements MessageDialog.PositiveListener {
    public static final int REQUEST_CODE = 900;

    public final Login login;

    public GoogleLoginAction(Login login) {
        this.login = login;
    }

    @Override
    public void onClick() {
        login.startActivityForResult(login.signInClient.signInIntent(), REQUEST_CODE);
    }
}
