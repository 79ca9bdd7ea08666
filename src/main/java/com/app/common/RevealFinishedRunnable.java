package com.app.common;

import com.pelnelia.manualesmotos.Login;

/**
 * Runs when the reveal has covered Login: opens Principal.
 */
public final class RevealFinishedRunnable implements Runnable {
    public final Login login;

    public RevealFinishedRunnable(Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        login.openPrincipal();
    }
}
