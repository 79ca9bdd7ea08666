// Stand-in for ML Kit's model task: runs calls on an executor after the model is loaded, and
// completes a Tasks task with their result (or failure, or cancellation).
package com.google.mlkit.common.sdkinternal;

import android.os.CancellationSignal;

import c.e.b.c.n.j;
import c.e.b.c.n.k;
import c.e.e.a.a_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class MLTask<R, I> {
    private boolean loaded;

    /** Prepares the model; called once, on the executor, before the first call. */
    protected abstract void load() throws a_2;

    /** Runs the model on one input. */
    public abstract R run(I input) throws a_2;

    public <T> j<T> a(Executor executor, final Callable<T> callable, final CancellationSignal token) {
        final k<T> source = new k<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (token != null && token.isCanceled()) {
                    source.c(new a_2("Operation cancelled", 1));
                    return;
                }
                try {
                    synchronized (MLTask.this) {
                        if (!loaded) {
                            load();
                            loaded = true;
                        }
                    }
                    T result = callable.call();
                    if (token != null && token.isCanceled()) {
                        source.c(new a_2("Operation cancelled", 1));
                    } else {
                        source.b(result);
                    }
                } catch (a_2 e) {
                    source.c(e);
                } catch (Exception e) {
                    source.c(new a_2("Internal error has occurred when executing ML Kit tasks: " + e, 13));
                }
            }
        });
        return source.a;
    }
}
