// Stand-in for the Facebook LoginManager. No Facebook app or login screen exists here: the login
// Intent is one nothing on the device answers, and its result (the EXTRA_* extras below) is
// delivered to the activity's onActivityResult by whoever plays the login screen (a test).
package c.d.k0;

import android.app.Activity;
import android.content.Intent;

import c.d.f_2;

import java.util.ArrayList;
import java.util.Collection;

public final class FacebookLogin {

    /** Request code of the login Intent; its callback is registered under it. */
    public static final int REQUEST_CODE = 901;
    /** Action of the login Intent. */
    public static final String ACTION_LOGIN = "manuales.standin.action.FACEBOOK_LOGIN";
    /** Request extra: the read permissions asked for. */
    public static final String EXTRA_PERMISSIONS = "facebookPermissions";
    /** Result extras. */
    public static final String EXTRA_ACCESS_TOKEN = "facebookAccessToken";
    public static final String EXTRA_USER_ID = "facebookUserId";
    public static final String EXTRA_NAME = "facebookName";
    public static final String EXTRA_EMAIL = "facebookEmail";
    public static final String EXTRA_PHOTO_URL = "facebookPhotoUrl";
    /** Result extra: an error message; with it the login ends in onError. */
    public static final String EXTRA_ERROR = "facebookError";

    private FacebookLogin() {
    }

    /**
     * Registers the callback on the manager under REQUEST_CODE. An OK result is a success; an
     * error message is an error; any other result is a cancel.
     */
    public static void registerCallback(f_2 callbackManager, final FacebookCallback callback) {
        ((d_2) callbackManager).a.put(REQUEST_CODE, new d_2.a_2() {
            @Override
            public boolean a(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                if (error != null) {
                    callback.onError(new Exception(error));
                    return true;
                }
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                callback.onSuccess(new FacebookLoginResult(data.getStringExtra(EXTRA_ACCESS_TOKEN),
                        data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_NAME),
                        data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_PHOTO_URL)));
                return true;
            }
        });
    }

    /** Starts the login Intent for result (REQUEST_CODE), asking for the read permissions. */
    public static void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        intent.putExtra("callingPackage", activity.getPackageName());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
