// Stand-in for Glide's Executors: a, the main-thread executor.
package c.c.a.r;

import java.util.concurrent.Executor;

public class e_2 {
    // The same as the Tasks API's main-thread executor
    public static final Executor a = c.e.b.c.n.l.a;
}
