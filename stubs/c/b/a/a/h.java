// Stand-in for Play Billing's ConsumeParams: the purchase token (a).
package c.b.a.a;

public class h
{
    public String a;
}
