// Stand-in for the PDF viewer library's PDFView (a renderer): it hands the document to Apache
// PDFBox for its pages, lays them out one below the other at the view's width, scrolls them with
// swipes, keeps the current page, and draws the visible pages as PDFBox renders them (colours
// inverted in night mode).
package com.pelnelia.manualesmotos.Document.LibraryVisor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import shared.app.core.viewer.ScrollHandle;
import shared.app.core.viewer.pdf.source.DocumentSource;

/**
 * Configurator.load() reopens the document only when the source gives a different byte array than
 * the last load, then swaps the scroll handle and goes to the default page without animation;
 * onDraw renders the visible pages afresh whenever the view width changes, and otherwise keeps
 * only the pages it last drew, so a page scrolled out of view is rendered again when it comes
 * back.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    /** The scroll handle in use (a ScrollHandle), or null. */
    public Object scrollHandle;

    private byte[] documentData;
    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    /** Page height / width, from the first page (A4 until a document is read). */
    private float pageRatio = 297f / 210f;
    /** Scroll position in pages: the page at the top of the view and how far it is scrolled. */
    private float position;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean nightMode;
    private ValueAnimator snapAnimator;
    /** Rendered pages of the last draw, by page index, and the view width they were made for. */
    private Map<Integer, Bitmap> rendered = new HashMap<>();
    private int renderedWidth;

    private final GestureDetector gestures;
    private final float density;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                snapTo(velocityY < 0 ? (int) Math.floor(position) + 1 : (int) Math.ceil(position) - 1, true);
                return true;
            }
        });
    }

    /** The settings of one load; load() applies them. */
    public class Configurator {
        private final DocumentSource source;
        public int defaultPage = 0;
        public boolean enableSwipe = true;
        public Object scrollHandle;

        // password: null (the app's documents have none)
        public Configurator(DocumentSource source, Object password) {
            // The password argument is ignored, so PDFBox opens every document with no password,
            // and one that needs a password leaves the view with no pages; the library instead
            // passes the password on when it opens the document.
            this.source = source;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        byte[] data = null;
        try {
            data = configurator.source.read();
        } catch (IOException e) {
            Log.w(TAG, "Cannot read the document", e);
        }
        if (document == null || data != documentData) {
            open(data);
        }
        swipeEnabled = configurator.enableSwipe;

        if (scrollHandle instanceof ScrollHandle && scrollHandle != configurator.scrollHandle) {
            ((ScrollHandle) scrollHandle).destroyLayout();
        }
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle instanceof ScrollHandle) {
            ((ScrollHandle) scrollHandle).setupLayout(this);
        }

        snapTo(configurator.defaultPage, false);
    }

    private void open(byte[] data) {
        close();
        documentData = data;
        pageCount = 0;
        if (data == null) {
            return;
        }
        try {
            document = Loader.loadPDF(data);
            renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
            if (pageCount > 0) {
                PDRectangle box = document.getPage(0).getMediaBox();
                pageRatio = box.getHeight() / box.getWidth();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Not a readable PDF document", e);
            close();
        }
    }

    private void close() {
        rendered.clear();
        renderer = null;
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close the document", e);
            }
            document = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
        documentData = null;
        pageCount = 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setModoNoche(boolean night) {
        if (nightMode != night) {
            rendered.clear();
        }
        nightMode = night;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        return true;
    }

    private float pageStride() {
        return getWidth() * pageRatio + 8 * density;
    }

    private float clampPosition(float value) {
        return Math.max(0f, Math.min(value, Math.max(0, pageCount - 1)));
    }

    private void scrollByPixels(float dy) {
        float stride = pageStride();
        if (stride > 0) {
            position = clampPosition(position + dy / stride);
            moved(true);
        }
    }

    /** Goes to a page (0-based): animated, or at once. */
    private void snapTo(int page, boolean animated) {
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        if (!animated) {
            position = clampPosition(page);
            moved(false);
            // Pages not readable (no data, or a password is needed): the page asked for is kept.
            if (pageCount == 0) {
                currentPage = Math.max(0, page);
            }
            return;
        }
        snapAnimator = ValueAnimator.ofFloat(position, clampPosition(page));
        snapAnimator.setDuration(250);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                moved(true);
            }
        });
        snapAnimator.start();
    }

    private void moved(boolean showHandle) {
        currentPage = pageCount == 0 ? 0 : Math.max(0, Math.min(Math.round(position), pageCount - 1));
        if (scrollHandle instanceof ScrollHandle) {
            ScrollHandle handle = (ScrollHandle) scrollHandle;
            handle.setPageNum(currentPage + 1, pageCount);
            if (showHandle) {
                handle.show();
                handle.hideDelayed();
            }
        }
        invalidate();
    }

    /** The page rendered by PDFBox at the given width, or null if it cannot be rendered. */
    private Bitmap render(int page, int width) {
        try {
            float points = document.getPage(page).getMediaBox().getWidth();
            BufferedImage image = renderer.renderImageWithDPI(page, 72f * width / points);
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            if (nightMode) {
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] ^= 0x00FFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot render page " + page, e);
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(nightMode ? Color.rgb(48, 48, 48) : Color.rgb(224, 224, 224));
        if (pageCount == 0 || getWidth() == 0) {
            return;
        }
        float stride = pageStride();
        int page = (int) Math.floor(position);
        float top = -(position - page) * stride;
        if (renderedWidth != getWidth()) {
            rendered.clear();
            renderedWidth = getWidth();
        }
        Map<Integer, Bitmap> visible = new HashMap<>();
        for (; page < pageCount && top < getHeight(); page++, top += stride) {
            Bitmap bitmap = rendered.get(page);
            if (bitmap == null) {
                bitmap = render(page, getWidth());
            }
            if (bitmap != null) {
                visible.put(page, bitmap);
                canvas.drawBitmap(bitmap, 0, top, null);
            }
        }
        rendered = visible;
    }
}
