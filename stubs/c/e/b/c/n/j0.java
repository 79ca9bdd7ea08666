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
            checkComplete();
            if (exception != null) {
                throw new h(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Exception> T l(Class<X> cls) throws X {
        synchronized (lock) {
            checkComplete();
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
    public boolean n() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean o() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Exception m() {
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
                j<R> inner;
                try {
                    inner = continuation.a(j0.this);
                } catch (Exception e) {
                    next.r(unwrap(e));
                    return;
                }
                if (inner == null) {
                    next.r(new NullPointerException("Continuation returned null"));
                    return;
                }
                final j<R> innerTask = inner;
                Runnable relay = new Runnable() {
                    @Override
                    public void run() {
                        if (innerTask.o()) {
                            next.q(innerTask.k());
                        } else {
                            next.r(innerTask.m());
                        }
                    }
                };
                if (innerTask instanceof j0) {
                    ((j0<R>) innerTask).onComplete(executor, relay);
                } else {
                    // Not one of ours: wait on it through a continuation.
                    innerTask.g(new b_2<R, Void>() {
                        @Override
                        public Void a(j<R> t) {
                            if (t.o()) {
                                next.q(t.k());
                            } else {
                                next.r(t.m());
                            }
                            return null;
                        }
                    });
                }
            }
        });
        return next;
    }

    /** setResult. */
    public void q(T value) {
        List<Object[]> toRun;
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        dispatch(toRun);
    }

    /** setException. */
    public void r(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        List<Object[]> toRun;
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        dispatch(toRun);
    }

    /** Runs the action on its executor once the task is complete (at once if it already is). */
    private void onComplete(Executor executor, Runnable action) {
        if (executor == null || action == null) {
            throw new NullPointerException("Executor and listener must not be null");
        }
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

    private void checkComplete() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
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
