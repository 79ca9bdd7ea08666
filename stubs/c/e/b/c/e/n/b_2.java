// Stand-in for the Play services ApiException: an exception carrying a failed Status.
package c.e.b.c.e.n;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status a;

    public b_2(Status status) {
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.a = status;
    }
}
