// Stand-in for a Firebase sign-in credential: what a Google account or a Facebook access token
// proves, with the profile that came with it.
package com.google.firebase.auth;

import android.net.Uri;

import c.d.k0.FacebookLoginResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthCredential {

    public static final String GOOGLE = "google.com";
    public static final String FACEBOOK = "facebook.com";

    public final String provider;
    /** The Google ID token or the Facebook access token. */
    public final String token;
    public final String providerUid;
    public final String name;
    public final String email;
    public final String photoUrl;
    public final boolean emailVerified;

    private AuthCredential(String provider, String token, String providerUid, String name, String email,
                           String photoUrl, boolean emailVerified) {
        this.provider = provider;
        this.token = token;
        this.providerUid = providerUid;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
    }

    /** The credential of a Google account (its ID token). */
    public static AuthCredential google(GoogleSignInAccount account) {
        Uri photo = account.getPhotoUrl();
        return new AuthCredential(GOOGLE, account.getIdToken(), account.getId(), account.getDisplayName(),
                account.getEmail(), photo == null ? null : photo.toString(), account.isEmailVerified());
    }

    /** The credential of a Facebook login (its access token). Facebook e-mails count as unverified. */
    public static AuthCredential facebook(FacebookLoginResult result) {
        return new AuthCredential(FACEBOOK, result.accessToken, result.userId, result.name, result.email,
                result.photoUrl, false);
    }
}
