// Stand-in for Firebase Functions' HttpsCallOptions: the call's timeout (the default one).
package c.e.d.w;

public class n
{
    public long a = 70000L;
}
