// Stand-in for the Facebook CallbackManager: where login results are routed by request code.
package c.d;

public interface f_2 {
}
