// Stand-in for the Play services Tasks API: Continuation.
package c.e.b.c.n;

public interface b_2<T, R> {
    R a(j<T> task) throws Exception;
}
