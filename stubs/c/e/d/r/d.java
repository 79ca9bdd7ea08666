// Stand-in for the Realtime Database's DatabaseException: a value or path the database refuses.
package c.e.d.r;

public class d extends RuntimeException
{
    public d(String message)
    {
        super(message);
    }

    public d(String message, Throwable cause)
    {
        super(message, cause);
    }
}
