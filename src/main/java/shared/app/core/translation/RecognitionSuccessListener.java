package shared.app.core.translation;

import com.google.mlkit.vision.text.Text;

/**
 * Hands the recognised text of a page to its translation job.
 */
public class RecognitionSuccessListener implements c.e.b.c.n.g<Text> {
    public final TranslationJob job;

    public RecognitionSuccessListener(TranslationJob job) {
        this.job = job;
    }

    @Override
    public void a(Text result) {
        job.onRecognized(result);
    }
}
