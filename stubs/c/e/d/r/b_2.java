// Stand-in for the Realtime Database's DatabaseError: the failure a listener receives.
package c.e.d.r;

public class b_2
{
    public final String b;

    public b_2(String message)
    {
        this.b = message;
    }

    // The message
    public String c()
    {
        return b;
    }
}
