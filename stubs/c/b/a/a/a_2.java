// Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token (a).
package c.b.a.a;

public class a_2
{
    public String a;
}
