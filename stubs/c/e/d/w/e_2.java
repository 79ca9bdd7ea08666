// Stand-in for Firebase Functions' first continuation: once the provider task is done, hands on
// the functions instance that makes the call.
package c.e.d.w;

import c.e.b.c.h.j.rb;
import c.e.b.c.n.b_2;
import c.e.b.c.n.j;

public class e_2 implements b_2<Void, j<i>>
{
    private final i functions;

    public e_2(i functions)
    {
        this.functions = functions;
    }

    @Override
    public j<i> a(j<Void> task)
    {
        return rb.f(functions);
    }
}
