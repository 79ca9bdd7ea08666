// Stand-in for the Realtime Database's DatabaseError: the failure a listener receives.
package c.e.d.r;

public class b_2
{
    // Codes as the database names them
    public static final int UNAVAILABLE = -10;
    public static final int USER_CODE_EXCEPTION = -11;

    public final int a;
    public final String b;

    public b_2(int code, String message)
    {
        this.a = code;
        this.b = message;
    }

    // The message
    public String c()
    {
        return b;
    }

    @Override
    public String toString()
    {
        return "DatabaseError: " + b;
    }
}
