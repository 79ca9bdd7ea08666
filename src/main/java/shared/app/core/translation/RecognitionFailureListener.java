package shared.app.core.translation;

/**
 * Hands a failed text recognition to its translation job.
 */
public class RecognitionFailureListener implements c.e.b.c.n.f {
    public final TranslationJob job;

    public RecognitionFailureListener(TranslationJob job) {
        this.job = job;
    }

    @Override
    public void b(Exception e) {
        job.onFailed(e);
    }
}
