// Stand-in for the Play services ApiException helper: a failed Status to its exception.
package c.e.b.c.e;

import c.e.b.c.e.n.b_2;

import com.google.android.gms.common.api.Status;

public class l {
    public static b_2 p(Status status) {
        return new b_2(status);
    }
}
