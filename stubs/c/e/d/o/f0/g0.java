// Stand-in for Firebase's user-info record: one provider's view of the user.
package c.e.d.o.f0;

import c.e.d.o.c0;

public final class g0 implements c0 {

    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String email;
    /** Photo URL, or null. */
    public final String photoUrl;
    /** Whether the e-mail is verified. */
    public final boolean k;

    public g0(String uid, String providerId, String displayName, String email, String photoUrl, boolean emailVerified) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.k = emailVerified;
    }

    @Override
    public String y0() {
        return providerId;
    }
}
