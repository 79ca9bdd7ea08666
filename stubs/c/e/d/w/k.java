// Stand-in for the Functions component of an app: the instances by region (a), the executor
// answers are delivered on (b), the functions server (c) and the app (d).
package c.e.d.w;

import c.e.b.c.n.l;
import c.e.d.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class k
{
    public final Map<String, i> a = new HashMap<>();
    public final Executor b;
    public final FunctionsServer c;
    public final d_2 d;

    public k(d_2 app)
    {
        this.d = app;
        this.b = l.a;
        this.c = new FunctionsServer();
    }
}
