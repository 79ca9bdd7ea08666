// Stand-in for the Facebook login result: the access token and the profile that came with it.
package c.d.k0;

public final class FacebookLoginResult {

    public final String accessToken;
    public final String userId;
    public final String name;
    public final String email;
    /** Profile picture URL, or null. */
    public final String photoUrl;

    public FacebookLoginResult(String accessToken, String userId, String name, String email, String photoUrl) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
