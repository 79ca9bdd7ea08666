// Stand-in for Firebase UserInfo: one identity provider's record of a user.
package c.e.d.o;

public interface c0 {
    /** Provider id, e.g. "google.com" or "facebook.com". */
    String y0();
}
