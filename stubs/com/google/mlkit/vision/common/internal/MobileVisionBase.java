// Stand-in for ML Kit's detector base: d closed flag, e the model task, f the cancellation
// source (its a is the token), g the executor the task runs on.
package com.google.mlkit.vision.common.internal;

import android.os.CancellationSignal;

import com.google.mlkit.common.sdkinternal.MLTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileVisionBase<R> {
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final MLTask<R, c.e.e.c.a.a_2> e;
    public final CancellationSource f = new CancellationSource();
    public final Executor g;

    public MobileVisionBase(MLTask<R, c.e.e.c.a.a_2> task, Executor executor) {
        e = task;
        g = executor;
    }

    public static final class CancellationSource {
        public final CancellationSignal a = new CancellationSignal();
    }
}
