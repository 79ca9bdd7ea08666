// Stand-in for Play Billing's consume time-out: tells the listener SERVICE_TIMEOUT.
package c.b.a.a;

public class b0 implements Runnable
{
    private final i listener;
    private final h params;

    public b0(i listener, h params)
    {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run()
    {
        listener.a(u.m, params.a);
    }
}
