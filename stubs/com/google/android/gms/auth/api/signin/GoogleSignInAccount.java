// Stand-in for GoogleSignInAccount: the account a Google sign-in result carries (Parcelable).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the id, ID token, e-mail, display name, photo and a verified flag, unlike the Play
 * services class, which also carries given and family names, granted scopes and a server auth
 * code.
 */
public final class GoogleSignInAccount implements Parcelable {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final boolean emailVerified;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName,
                               Uri photoUrl, boolean emailVerified) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(idToken);
        out.writeString(email);
        out.writeString(displayName);
        out.writeString(photoUrl == null ? null : photoUrl.toString());
        out.writeInt(emailVerified ? 1 : 0);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String idToken = in.readString();
            String email = in.readString();
            String displayName = in.readString();
            String photo = in.readString();
            boolean verified = in.readInt() != 0;
            return new GoogleSignInAccount(id, idToken, email, displayName,
                    photo == null ? null : Uri.parse(photo), verified);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
