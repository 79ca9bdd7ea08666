// Stand-in for GoogleSignInOptions: the scopes, account and server client id a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GoogleSignInOptions {

    /** E-mail scope. */
    public static final Scope o = new Scope("email");
    /** OpenID scope. */
    public static final Scope p = new Scope("openid");
    /** Games scope (dropped when q's lite scope r is present). */
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
    /** Games-lite scope. */
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default sign-in options: the user's id and basic profile. */
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(p, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<Integer, Object>(), null);

    /** Scopes. */
    public final ArrayList<Scope> e;
    public final Account f;
    /** Whether an ID token is requested. */
    public final boolean g;
    /** Whether a server auth code is requested. */
    public final boolean h;
    /** Whether the server auth code forces a refresh token. */
    public final boolean i;
    /** Server client id. */
    public final String j;
    /** Hosted domain. */
    public final String k;
    /** Extensions. */
    public final ArrayList<Object> l_2;
    /** Log session id. */
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, HashMap<Integer, Object> extensions,
                               String logSessionId) {
        this.e = new ArrayList<>(scopes);
        this.f = account;
        this.g = idTokenRequested;
        this.h = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l_2 = new ArrayList<Object>(extensions.values());
        this.m = logSessionId;
    }

    /** Extensions list to the map the constructor takes. */
    public static HashMap<Integer, Object> J0(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (int n = 0; n < extensions.size(); n++) {
            map.put(n, extensions.get(n));
        }
        return map;
    }
}
