// Stand-in for the Play services Tasks API: OnSuccessListener.
package c.e.b.c.n;

public interface g<T> {
    void a(T result);
}
