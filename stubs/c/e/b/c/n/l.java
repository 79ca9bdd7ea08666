// Stand-in for the Play services Tasks API: TaskExecutors (the main-thread executor).
package c.e.b.c.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class l {

    /** Posts each command to the main Looper. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
