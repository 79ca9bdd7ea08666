package shared.app.core.translation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

import com.google.mlkit.vision.text.Text;
import com.pelnelia.manualesmotos.Manual;
import com.pelnelia.manualesmotos.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shared.app.core.ProgressUpdater;

import translation.Translator;

/**
 * One page translation: gets the text recognised on the captured page (or the error), reports
 * progress, honours cancel, has each block's text translated into Spanish (off the main thread),
 * and ends by showing the page with the translations over their blocks in the Manual's
 * translation layout.
 */
public class TranslationJob {
    private static final long GESTURE_HINT_MS = 2500;

    public final Bitmap bitmap;
    public ProgressUpdater progress;
    public volatile boolean cancelled;
    /** The screen the result is shown on (set by TranslationCancelListener). */
    public Manual manual;

    public Bitmap resultImage;
    public boolean finished;

    private final Translator translator = new Translator();

    public TranslationJob(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The recognition succeeded. */
    public void onRecognized(Text text) {
        if (cancelled) {
            end();
            return;
        }
        progress.update(Utils.text(ScreenTexts.SHOWING_TEXT), -1);
        final List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.isEmpty()) {
            resultImage = drawText(bitmap, blocks);
            end();
            Utils.showToast(Utils.text(ScreenTexts.NO_TEXT));
            showResult(resultImage);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                translate(blocks);
            }
        }).start();
    }

    /** Translates the blocks (on a worker thread), then shows them over the page, or the error. */
    private void translate(List<Text.TextBlock> blocks) {
        final List<Text.TextBlock> translated = new ArrayList<>();
        Exception error = null;
        try {
            for (Text.TextBlock block : blocks) {
                if (cancelled) {
                    break;
                }
                // The block's lines are one text, so a sentence split over lines translates whole.
                String spanish = translator.translate(block.getText().replace('\n', ' '));
                translated.add(new Text.TextBlock(spanish, block.getBoundingBox()));
            }
        } catch (IOException e) {
            error = e;
        }
        final Exception failure = error;
        manual.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    onFailed(failure);
                } else if (cancelled) {
                    end();
                } else {
                    resultImage = drawText(bitmap, translated);
                    end();
                    showResult(resultImage);
                }
            }
        });
    }

    /** The recognition failed. */
    public void onFailed(Exception e) {
        end();
        Utils.logEvent("Error al reconocer el texto: " + e);
        if (!cancelled) {
            boolean tooSmall = e instanceof c.e.e.a.a_2 && ((c.e.e.a.a_2) e).getErrorCode() == 3;
            Utils.showToast(Utils.text(tooSmall ? ScreenTexts.CAPTURE_FAILED : ScreenTexts.ERROR));
        }
    }

    private void end() {
        finished = true;
        progress.finish();
    }

    /** A copy of the page with each block covered by a light box holding its text. */
    @SuppressWarnings("deprecation") // StaticLayout.Builder needs API 23; the app's minimum is 21
    public Bitmap drawText(Bitmap page, List<Text.TextBlock> blocks) {
        Bitmap image = page.copy(Bitmap.Config.ARGB_8888, true);
        if (image == null) {
            image = page;
        }
        if (blocks.isEmpty() || !image.isMutable()) {
            return image;
        }
        Canvas canvas = new Canvas(image);
        Paint box = new Paint();
        box.setColor(Color.argb(230, 255, 255, 255));
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        for (Text.TextBlock block : blocks) {
            Rect bounds = block.getBoundingBox();
            if (bounds == null || bounds.width() <= 0 || bounds.height() <= 0) {
                continue;
            }
            canvas.drawRect(bounds, box);
            // The largest text size (from the box height down to 8 px) that fits in the box.
            float size = Math.max(8f, bounds.height());
            StaticLayout layout;
            do {
                textPaint.setTextSize(size);
                layout = new StaticLayout(block.getText(), textPaint, bounds.width(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                size -= Math.max(1f, size / 10f);
            } while (layout.getHeight() > bounds.height() && size >= 8f);
            canvas.save();
            canvas.clipRect(bounds);
            canvas.translate(bounds.left, bounds.top);
            layout.draw(canvas);
            canvas.restore();
        }
        return image;
    }

    /** Shows the image in the Manual's translation layout, over the viewer. */
    public void showResult(Bitmap image) {
        final Manual screen = manual;
        if (screen.isFinishing() || screen.isDestroyed()) {
            return;
        }
        Utils.setStatusBarColor(screen, R.color.colorPrimaryDark);
        screen.translatedImage.setImageBitmap(image);

        screen.translationLayout.animate().cancel();
        screen.translationLayout.setAlpha(0f);
        screen.translationLayout.setVisibility(View.VISIBLE);
        screen.translationLayout.animate().alpha(1f);
        screen.mainLayout.animate().alpha(0f).withEndAction(new Runnable() {
            public void run() {
                // Back may have closed the translation meanwhile.
                if (screen.translationLayout.getVisibility() == View.VISIBLE) {
                    screen.mainLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The pinch gesture hint shows for a moment.
        final View hint = screen.gestureAnimation;
        hint.setAlpha(1f);
        hint.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                hint.setVisibility(View.GONE);
            }
        }, GESTURE_HINT_MS);
    }
}
