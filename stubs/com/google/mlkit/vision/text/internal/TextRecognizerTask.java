// Stand-in for ML Kit's on-device text recognition model. The model is not here and the
// stand-in reads no pixels: every image gives a result with no text (an empty Text of the
// image's size). Images under 32 px on a side are refused, as by the model.
package com.google.mlkit.vision.text.internal;

import c.e.e.a.a_2;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.text.Text;

import java.util.Collections;

public class TextRecognizerTask extends MLTask<Text, c.e.e.c.a.a_2> {
    @Override
    protected void load() {
    }

    @Override
    public Text run(c.e.e.c.a.a_2 image) throws a_2 {
        if (image.b < 32 || image.c < 32) {
            throw new a_2("InputImage width and height should be at least 32!", 3);
        }
        return new Text("", Collections.<Text.TextBlock>emptyList(), image.b, image.c);
    }
}
