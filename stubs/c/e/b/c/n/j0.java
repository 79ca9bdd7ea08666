// Stand-in for the Play services Tasks API: the task implementation.
package c.e.b.c.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class j0<T> extends j<T> {

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;
    /** Actions waiting for completion, each with its executor. */
    private final List<Object[]> pending = new ArrayList<>();

    @Override
    public T k() {
        synchronized (lock) {
            if (exception != null) {
                throw new h(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Exception> T l(Class<X> cls) throws X {
        synchronized (lock) {
            if (cls.isInstance(exception)) {
                throw cls.cast(exception);
            }
            if (exception != null) {
                throw new h(exception);
            }
            return result;
        }
    }

    @Override
    public boolean o() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The failure, or null. */
    private Exception m() {
        synchronized (lock) {
            return exception;
        }
    }

    /** addOnSuccessListener. */
    public j0<T> f(Executor executor, final g<? super T> listener) {
        onComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (o()) {
                    listener.a(result);
                }
            }
        });
        return this;
    }

    /** addOnFailureListener. */
    public j0<T> d(Executor executor, final f listener) {
        onComplete(executor, new Runnable() {
            @Override
            public void run() {
                Exception e = m();
                if (e != null) {
                    listener.b(e);
                }
            }
        });
        return this;
    }

    @Override
    public <R> j<R> g(final b_2<T, R> continuation) {
        final j0<R> next = new j0<>();
        onComplete(l.a, new Runnable() {
            @Override
            public void run() {
                try {
                    next.q(continuation.a(j0.this));
                } catch (Exception e) {
                    next.r(unwrap(e));
                }
            }
        });
        return next;
    }

    @Override
    public <R> j<R> i(final Executor executor, final b_2<T, j<R>> continuation) {
        final j0<R> next = new j0<>();
        onComplete(executor, new Runnable() {
            @Override
            public void run() {
                final j0<R> inner;
                try {
                    inner = (j0<R>) continuation.a(j0.this);
                } catch (Exception e) {
                    next.r(unwrap(e));
                    return;
                }
                inner.onComplete(executor, new Runnable() {
                    @Override
                    public void run() {
                        if (inner.o()) {
                            next.q(inner.k());
                        } else {
                            next.r(inner.m());
                        }
                    }
                });
            }
        });
        return next;
    }

    /** setResult. */
    public void q(T value) {
        List<Object[]> toRun;
        synchronized (lock) {
            complete = true;
            result = value;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        dispatch(toRun);
    }

    /** setException. */
    public void r(Exception e) {
        List<Object[]> toRun;
        synchronized (lock) {
            complete = true;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        dispatch(toRun);
    }

    /** Runs the action on its executor once the task is complete (at once if it already is). */
    private void onComplete(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(new Object[]{executor, action});
                return;
            }
        }
        executor.execute(action);
    }

    private static void dispatch(List<Object[]> actions) {
        for (Object[] entry : actions) {
            ((Executor) entry[0]).execute((Runnable) entry[1]);
        }
    }

    /** A continuation that read a failed task's result fails with the original failure. */
    private static Exception unwrap(Exception e) {
        if (e instanceof h && e.getCause() instanceof Exception) {
            return (Exception) e.getCause();
        }
        return e;
    }
}
