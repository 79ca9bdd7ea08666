// Stand-in for the Realtime Database's DataSnapshot: the value of one node when it was read.
package c.e.d.r;

import c.e.d.r.s.y0.i;

public class a_2
{
    public final i a;

    public a_2(i node)
    {
        this.a = node;
    }

    // exists()
    public boolean b()
    {
        return a.d.getValue() != null;
    }
}
