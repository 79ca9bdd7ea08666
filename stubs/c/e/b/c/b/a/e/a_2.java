// Stand-in for GoogleSignInClient: gives the sign-in Intent. No Google sign-in UI exists here, so
// nothing on the device answers that Intent; its result (extras EXTRA_ACCOUNT / EXTRA_STATUS) is
// delivered to the activity's onActivityResult by whoever plays the sign-in screen (a test).
package c.e.b.c.b.a.e;

import android.app.Activity;
import android.content.Intent;

import c.e.b.c.h.j.rb;
import c.e.b.c.n.j;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class a_2 {

    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "manuales.standin.action.GOOGLE_SIGN_IN";
    /** Request extras: the server client id, the scope URIs, whether an ID token is asked for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";
    /** Result extras (a GoogleSignInAccount and a Status), as Login reads them. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    private final Activity activity;
    private final GoogleSignInOptions options;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The Intent to start for result to sign in. */
    public Intent signInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.j);
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.e) {
            scopes.add(scope.getScopeUri());
        }
        intent.putStringArrayListExtra(EXTRA_SCOPES, scopes);
        intent.putExtra(EXTRA_ID_TOKEN_REQUESTED, options.g);
        intent.putExtra("callingPackage", activity.getPackageName());
        return intent;
    }

    /** Signs the client out. The client keeps no account, so the task is complete at once. */
    public j<Void> e() {
        return rb.f(null);
    }
}
