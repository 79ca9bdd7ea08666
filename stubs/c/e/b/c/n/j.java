// Stand-in for the Play services Tasks API: Task, the result of an asynchronous operation.
package c.e.b.c.n;

import java.util.concurrent.Executor;

public abstract class j<T> {

    /** The result; throws an h (RuntimeException) wrapping its failure. */
    public abstract T k();

    /** The result; throws the failure itself when it is of type cls. */
    public abstract <X extends Exception> T l(Class<X> cls) throws X;

    /** Whether the task has completed successfully. */
    public abstract boolean o();

    /** continueWith: runs the continuation on the main thread once this task completes. */
    public abstract <R> j<R> g(b_2<T, R> continuation);

    /** continueWithTask: the continuation's task gives the result of the returned task. */
    public abstract <R> j<R> i(Executor executor, b_2<T, j<R>> continuation);
}
