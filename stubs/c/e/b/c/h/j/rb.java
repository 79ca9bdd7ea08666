// Stand-in for the Play services Tasks API: Tasks.forResult / Tasks.forException.
package c.e.b.c.h.j;

import c.e.b.c.n.j;
import c.e.b.c.n.j0;

public class rb {

    /** A task already completed with the result. */
    public static <T> j<T> f(T result) {
        j0<T> task = new j0<>();
        task.q(result);
        return task;
    }

    /** A task already failed with the exception. */
    public static <T> j<T> e(Exception e) {
        j0<T> task = new j0<>();
        task.r(e);
        return task;
    }
}
