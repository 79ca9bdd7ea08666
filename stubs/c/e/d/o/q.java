// Stand-in for FirebaseUser: the signed-in user.
package c.e.d.o;

import android.net.Uri;

import java.util.List;

public abstract class q {
    /** uid. */
    public abstract String N0();

    /** Display name. */
    public abstract String H0();

    /** E-mail. */
    public abstract String I0();

    /** Photo URL. */
    public abstract Uri K0();

    /** Provider records. */
    public abstract List<c0> L0();
}
