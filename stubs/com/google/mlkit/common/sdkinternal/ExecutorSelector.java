// Stand-in for ML Kit's executor selector: the given executor, or the ML Kit worker thread.
package com.google.mlkit.common.sdkinternal;

import c.e.e.a.d.g_2;

import java.util.concurrent.Executor;

public class ExecutorSelector {
    public Executor a(Executor executor) {
        return executor != null ? executor : g_2.executor();
    }
}
