// Stand-in for the Facebook login callback: how a login ended.
package c.d.k0;

public interface FacebookCallback {
    void onSuccess(FacebookLoginResult result);

    void onCancel();

    void onError(Exception error);
}
