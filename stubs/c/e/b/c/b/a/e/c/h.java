// Stand-in for the Google sign-in helper: holds its logger.
package c.e.b.c.b.a.e.c;

import c.e.b.c.e.q.a_2;

public class h {
    public static final a_2 a = new a_2("GoogleSignInCommon");
}
