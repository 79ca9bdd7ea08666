package com.app.common;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.MessageDialog;

import c.d.k0.FacebookCallback;
import c.d.k0.FacebookLogin;
import c.d.k0.FacebookLoginResult;
import c.e.b.c.n.b_2;
import c.e.b.c.n.j;
import c.e.d.o.q;

import com.google.firebase.auth.AuthCredential;
import com.pelnelia.manualesmotos.Login;

import java.util.Arrays;

/**
 * Login dialog's second action: Facebook login asking to read the e-mail and public profile. A
 * successful login signs in to Firebase as a facebook.com user and leads to Principal; cancel
 * or error stay on Login.
 */
public final class FacebookLoginAction implements MessageDialog.NegativeListener {
    public final Login login;

    public FacebookLoginAction(Login login) {
        this.login = login;
    }

    @Override
    public void onClick() {
        FacebookLogin.registerCallback(login.callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(FacebookLoginResult result) {
                login.auth.signIn(AuthCredential.facebook(result)).g(new b_2<q, Void>() {
                    @Override
                    public Void a(j<q> task) {
                        if (task.o()) {
                            Login.startRevealTransition(login);
                        } else {
                            Utils.showToast(AppData.texts.get(342));
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Exception error) {
                Utils.showToast(AppData.texts.get(342));
            }
        });
        FacebookLogin.logInWithReadPermissions(login, Arrays.asList("email", "public_profile"));
    }
}
