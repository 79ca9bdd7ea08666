// Stand-in for Firebase's user class: the user's own record plus the record of the provider
// it signed in with.
package c.e.d.o.f0;

import android.net.Uri;

import c.e.d.o.c0;
import c.e.d.o.q;

import java.util.ArrayList;
import java.util.List;

public final class j0 extends q {

    /** The user's own record (provider "firebase"); e.k tells whether the e-mail is verified. */
    public final g0 e;
    /** The sign-in provider's record. */
    public final g0 provider;

    public j0(g0 own, g0 provider) {
        this.e = own;
        this.provider = provider;
    }

    @Override
    public String N0() {
        return e.uid;
    }

    @Override
    public String H0() {
        return e.displayName;
    }

    @Override
    public String I0() {
        return e.email;
    }

    @Override
    public Uri K0() {
        return e.photoUrl == null ? null : Uri.parse(e.photoUrl);
    }

    @Override
    public List<c0> L0() {
        List<c0> infos = new ArrayList<>();
        infos.add(e);
        infos.add(provider);
        return infos;
    }
}
