// Stand-in for the Play services Tasks API: RuntimeExecutionException (a failed task's result).
package c.e.b.c.n;

public class h extends RuntimeException {
    public h(Throwable cause) {
        super(cause);
    }
}
