// Stand-in for the ads AdError / LoadAdError: a code, a message and a domain.
package c.e.b.c.a;

public class a_2 {
    // Code of "no fill": the request was fine but there is no ad to serve
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ", " + c + ")";
    }
}
