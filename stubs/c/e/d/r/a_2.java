// Stand-in for the Realtime Database's DataSnapshot: the value of one node when it was read.
package c.e.d.r;

import c.e.d.r.s.y0.i;

public class a_2
{
    public final i a;
    private final String key;

    public a_2(String key, i node)
    {
        this.key = key;
        this.a = node;
    }

    // exists()
    public boolean b()
    {
        return a.d.getValue() != null;
    }

    // The last segment of the node's path (null at the root)
    public String c()
    {
        return key;
    }

    @Override
    public String toString()
    {
        return "DataSnapshot { key = " + key + ", value = " + a.d.getValue() + " }";
    }
}
