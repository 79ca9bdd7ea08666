// Stand-in for Firebase Functions' HttpsCallableResult: the data the function answered (a).
package c.e.d.w;

public class p
{
    public final Object a;

    public p(Object data)
    {
        this.a = data;
    }
}
