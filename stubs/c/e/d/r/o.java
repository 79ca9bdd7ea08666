// Stand-in for the Realtime Database's ValueEventListener.
package c.e.d.r;

public abstract class o
{
    // onDataChange
    public abstract void b(a_2 snapshot);

    // onCancelled
    public abstract void a(b_2 error);
}
