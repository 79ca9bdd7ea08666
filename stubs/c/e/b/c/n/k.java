// Stand-in for the Play services Tasks API: TaskCompletionSource.
package c.e.b.c.n;

public class k<T> {

    public final j0<T> a = new j0<>();

    /** Completes the task with a result. */
    public void b(T result) {
        a.q(result);
    }

    /** Completes the task with a failure. */
    public void c(Exception e) {
        a.r(e);
    }
}
