// Stand-in for the Facebook CallbackManager implementation: callbacks by request code.
package c.d.k0;

import android.content.Intent;

import c.d.f_2;

import java.util.HashMap;
import java.util.Map;

public class d_2 implements f_2 {

    /** Callbacks registered on this manager. */
    public final Map<Integer, a_2> a = new HashMap<>();
    /** Callbacks registered for every manager; read under the d_2 class lock. */
    public static final Map<Integer, a_2> b = new HashMap<>();

    /** Handles an activity result for its request code. */
    public interface a_2 {
        boolean a(int resultCode, Intent data);
    }
}
