// Stand-in for Glide's DownsampleStrategy: how far a decoded image may be scaled towards the
// requested size. a fit centre, b centre inside (never up), c_4 centre outside (covers the size).
package c.c.a.l.w.c;

public abstract class l {
    public static final l a = new l() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };
    public static final l b = new l() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min(1f, a.scale(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    };
    public static final l c_4 = new l() {
        @Override
        public float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };

    /** The scale factor from the source size to the size wanted for the request. */
    public abstract float scale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /** The decoding sample size: the largest power of two that keeps the image at least that scale. */
    public int sampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float factor = scale(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        int sample = 1;
        while (factor > 0 && sample * 2 * factor <= 1f) {
            sample *= 2;
        }
        return sample;
    }
}
