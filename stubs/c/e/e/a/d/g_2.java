// Stand-in for ML Kit's task executor: a handler on one background worker thread, created on
// first use under a lock.
package c.e.e.a.d;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.Executor;

public class g_2 {
    private static final Object LOCK = new Object();
    private static g_2 instance;

    public final Handler a;

    private g_2(Handler handler) {
        a = handler;
    }

    public static g_2 a() {
        synchronized (LOCK) {
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLKitWorker", Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                instance = new g_2(new Handler(thread.getLooper()));
            }
            return instance;
        }
    }

    /** Runs commands on the worker thread. */
    public static Executor executor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                a().a.post(command);
            }
        };
    }
}
