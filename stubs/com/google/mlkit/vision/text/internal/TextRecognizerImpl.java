// Stand-in for ML Kit's text recognizer: a detector over the shared text recognition task.
package com.google.mlkit.vision.text.internal;

import c.e.b.c.h.q.e9;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.Text;

import java.util.concurrent.Executor;

public class TextRecognizerImpl extends MobileVisionBase<Text> {
    public TextRecognizerImpl(TextRecognizerTask task, Executor executor, e9 logger) {
        super(task, executor);
    }
}
