/*
 * Signs in with a Google credential built from the given account through Login's auth, then in the
 * callback either starts Login's reveal transition or shrinks the button back and shows text 341
 * as a toast.
 */
package com.app.common;

import app.manuales.core.AppData;
import app.manuales.core.Utils;

import c.e.b.c.n.b_2;
import c.e.b.c.n.j;
import c.e.d.o.q;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.pelnelia.manualesmotos.Login;

/**
 * Signs in to Firebase with the Google account. Success leads to Principal; failure shrinks the
 * button back and tells the user.
 */
public final class SignedInRunnable implements Runnable {
    public final Login login;
    public final GoogleSignInAccount account;

    public SignedInRunnable(Login login, GoogleSignInAccount account) {
        this.login = login;
        this.account = account;
    }

    @Override
    public void run() {
        // The runnable may run after Login has been destroyed; it then returns at once, so no
        // sign-in starts for a screen that is gone.
        if (login.isDestroyed()) {
            return;
        }
        login.auth.signIn(AuthCredential.google(account)).g(new b_2<q, Void>() {
            @Override
            public Void a(j<q> task) {
                if (task.o()) {
                    Login.startRevealTransition(login);
                } else {
                    Login.shrinkButton(login);
                    Utils.showToast(AppData.texts.get(341));
                }
                return null;
            }
        });
    }
}
