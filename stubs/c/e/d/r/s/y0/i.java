// Stand-in for the Realtime Database's IndexedNode: holds the node of a snapshot.
package c.e.d.r.s.y0;

public class i
{
    public final n d;

    public i(n node)
    {
        this.d = node;
    }
}
