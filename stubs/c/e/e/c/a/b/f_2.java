// Stand-in for ML Kit's detection call: runs the detector's task on the image (on the executor
// that calls it).
package c.e.e.c.a.b;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public class f_2<R> implements Callable<R> {
    private final MobileVisionBase<R> detector;
    private final c.e.e.c.a.a_2 image;

    public f_2(MobileVisionBase<R> detector, c.e.e.c.a.a_2 image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public R call() throws Exception {
        return detector.e.run(image);
    }
}
