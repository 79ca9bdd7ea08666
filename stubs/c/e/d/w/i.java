// Stand-in for FirebaseFunctions: calls the functions of its server. h is the task that the
// provider of the calls is ready (done at once here); answers arrive through the executor.
package c.e.d.w;

import c.e.b.c.n.j;
import c.e.d.d_2;

import java.util.concurrent.Executor;

public class i
{
    public static final c.e.b.c.n.k<Void> h = new c.e.b.c.n.k<>();

    static
    {
        h.b(null);
    }

    public final Executor b;
    public final FunctionsServer e;

    public i(d_2 app, Executor executor, String projectId, String region, FunctionsServer server)
    {
        this.b = executor;
        this.e = server;
    }

    // Calls the function; the task gives its answer, or fails with the server's error
    public j<p> f(final String name, final Object data, n options)
    {
        final c.e.b.c.n.k<p> result = new c.e.b.c.n.k<>();
        b.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    result.b(new p(e.call(name, data)));
                }
                catch (Exception failure)
                {
                    result.c(failure);
                }
            }
        });
        return result.a;
    }
}
