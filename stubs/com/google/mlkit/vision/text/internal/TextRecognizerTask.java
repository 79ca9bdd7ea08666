// Stand-in for ML Kit's on-device text recognition model: it hands the image on to Debian's
// Tesseract (`tesseract FILE stdout tsv`, English) and gives its words grouped into blocks, each
// with its text (lines on their own lines) and bounding box. Images under 32 px on a side are
// refused, as by the model; a Tesseract failure fails the task.
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;

import c.e.e.a.a_2;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.text.Text;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextRecognizerTask extends MLTask<Text, c.e.e.c.a.a_2> {
    @Override
    protected void load() {
    }

    @Override
    public Text run(c.e.e.c.a.a_2 image) throws a_2 {
        if (image.b < 32 || image.c < 32) {
            throw new a_2("InputImage width and height should be at least 32!", 3);
        }
        String tsv;
        try {
            tsv = tesseract(image.a);
        } catch (IOException e) {
            throw new a_2("Text recognition failed: " + e.getMessage(), 13);
        }
        // TSV columns: level, page, block, paragraph, line, word, left, top, width, height, conf, text.
        Map<String, StringBuilder> texts = new LinkedHashMap<>();
        Map<String, Rect> boxes = new LinkedHashMap<>();
        String lastLine = null;
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !"5".equals(cols[0]) || cols[11].trim().isEmpty()) {
                continue;
            }
            String block = cols[2];
            String line = block + "." + cols[3] + "." + cols[4];
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect word = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            StringBuilder text = texts.get(block);
            if (text == null) {
                texts.put(block, new StringBuilder(cols[11].trim()));
                boxes.put(block, word);
            } else {
                text.append(line.equals(lastLine) ? " " : "\n").append(cols[11].trim());
                boxes.get(block).union(word);
            }
            lastLine = line;
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        StringBuilder whole = new StringBuilder();
        for (Map.Entry<String, StringBuilder> entry : texts.entrySet()) {
            blocks.add(new Text.TextBlock(entry.getValue().toString(), boxes.get(entry.getKey())));
            whole.append(whole.length() == 0 ? "" : "\n").append(entry.getValue());
        }
        return new Text(whole.toString(), blocks, image.b, image.c);
    }

    /** Tesseract's TSV for the bitmap, written to a temporary PNG for it. */
    private static String tesseract(Bitmap bitmap) throws IOException {
        File png = File.createTempFile("page", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("cannot write the image");
                }
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv").start();
            process.getOutputStream().close();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            int code = process.waitFor();
            if (code != 0) {
                throw new IOException("tesseract exited with " + code + ": " + err.trim());
            }
            return out;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        } finally {
            png.delete();
        }
    }
}
