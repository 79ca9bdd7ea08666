// Stand-in for the Play services Tasks API: OnFailureListener.
package c.e.b.c.n;

public interface f {
    void b(Exception e);
}
