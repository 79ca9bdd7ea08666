// Stand-in for FirebaseAuth, a sign-in service: signs a user in from a Google or Facebook
// credential and keeps the current user in the app's preferences, as a device keeps it between
// starts. No server: a credential is accepted when it carries a token and the account's id.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import c.e.b.c.n.j;
import c.e.b.c.n.k;
import c.e.b.c.n.l;
import c.e.d.o.f0.g0;
import c.e.d.o.f0.j0;
import c.e.d.o.q;

public class FirebaseAuth {

    /** Preferences file holding the current user. */
    public static final String PREFS = "manuales_auth_user";

    private static FirebaseAuth instance;

    /** The current user, or null when signed out. */
    public q f;

    private final Context context;

    private FirebaseAuth(Context context) {
        this.context = context;
        this.f = load();
    }

    /** The instance of the running application (a new application, e.g. a new test, gets its own). */
    public static synchronized FirebaseAuth getInstance() {
        // The running application, as libraries without a Context find it
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** Signs out. */
    public void d() {
        f = null;
        prefs().edit().clear().commit();
    }

    /**
     * Signs in with the credential. The task completes on the main thread with the new current
     * user, or fails with a SignInException when the credential is bad (no token or no account id).
     */
    public j<q> signIn(final AuthCredential credential) {
        final k<q> source = new k<>();
        l.a.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    j0 user = userFor(credential);
                    f = user;
                    save(user);
                    source.b(user);
                } catch (SignInException e) {
                    source.c(e);
                }
            }
        });
        return source.a;
    }

    /** A sign-in that the credential did not allow. */
    public static class SignInException extends Exception {
        public SignInException(String message) {
            super(message);
        }
    }

    private static j0 userFor(AuthCredential credential) throws SignInException {
        if (TextUtils.isEmpty(credential.token)) {
            throw new SignInException("The " + credential.provider + " credential carries no token");
        }
        if (TextUtils.isEmpty(credential.providerUid)) {
            throw new SignInException("The " + credential.provider + " credential carries no account id");
        }
        String uid = uidFor(credential.provider, credential.providerUid);
        return build(uid, credential.provider, credential.providerUid, credential.name, credential.email,
                credential.photoUrl, credential.emailVerified);
    }

    private static j0 build(String uid, String provider, String providerUid, String name, String email,
                            String photo, boolean verified) {
        g0 own = new g0(uid, "firebase", name, email, photo, verified);
        g0 providerInfo = new g0(providerUid, provider, name, email, photo, verified);
        return new j0(own, providerInfo);
    }

    /** The same provider account always gets the same uid (its SHA-256 hex, cut to 28). */
    private static String uidFor(String provider, String providerUid) {
        return c.e.b.d.a_2.m(provider + ":" + providerUid).substring(0, 28);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(j0 user) {
        prefs().edit()
                .putString("uid", user.e.uid)
                .putString("provider", user.provider.providerId)
                .putString("providerUid", user.provider.uid)
                .putString("name", user.e.displayName)
                .putString("email", user.e.email)
                .putString("photo", user.e.photoUrl)
                .putBoolean("emailVerified", user.e.k)
                .commit();
    }

    private q load() {
        SharedPreferences prefs = prefs();
        if (prefs.getString("uid", null) == null) {
            return null;
        }
        return build(prefs.getString("uid", null), prefs.getString("provider", null),
                prefs.getString("providerUid", null), prefs.getString("name", null),
                prefs.getString("email", null), prefs.getString("photo", null),
                prefs.getBoolean("emailVerified", false));
    }
}
