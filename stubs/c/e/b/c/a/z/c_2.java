// Stand-in for the ads OnInitializationCompleteListener.
package c.e.b.c.a.z;

public interface c_2 {
    void a(b_2 status);
}
