// Stand-in for ML Kit's text recognizer registrar: a the shared recognition task, b the executor
// selector.
package c.e.e.c.b.c;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.text.internal.TextRecognizerTask;

public class i {
    public final TextRecognizerTask a = new TextRecognizerTask();
    public final ExecutorSelector b = new ExecutorSelector();
}
