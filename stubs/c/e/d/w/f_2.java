// Stand-in for Firebase Functions' call continuation: calls the named function with the data.
package c.e.d.w;

import c.e.b.c.n.b_2;
import c.e.b.c.n.j;

public class f_2 implements b_2<i, j<p>>
{
    private final i functions;
    private final String name;
    private final Object data;
    private final n options;

    public f_2(i functions, String name, Object data, n options)
    {
        this.functions = functions;
        this.name = name;
        this.data = data;
        this.options = options;
    }

    @Override
    public j<p> a(j<i> task)
    {
        return task.k().f(name, data, options);
    }
}
