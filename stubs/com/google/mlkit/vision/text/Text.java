// Stand-in for ML Kit's recognised text: the whole text and its blocks with their bounds, plus
// the size of the image it was read from.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> blocks;
    private final int imageWidth;
    private final int imageHeight;

    public Text(String text, List<TextBlock> blocks, int imageWidth, int imageHeight) {
        this.text = text;
        this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** A block of text and where it stands in the image. */
    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;

        public TextBlock(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
