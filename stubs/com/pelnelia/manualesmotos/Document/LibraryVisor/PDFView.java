// Stand-in for the PDF viewer library's PDFView (a renderer): it reads the document's page count
// and page shape (PdfDocumentInfo), lays the pages out one below the other, scrolls them with
// swipes, keeps the current page, and draws each page plain (white, or dark in night mode) with
// its number; it does not draw the pages' contents.
package com.pelnelia.manualesmotos.Document.LibraryVisor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.io.IOException;

import shared.app.core.viewer.ScrollHandle;
import shared.app.core.viewer.pdf.source.DocumentSource;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    /** The scroll handle in use (a ScrollHandle), or null. */
    public Object scrollHandle;

    private byte[] documentData;
    private PdfDocumentInfo document;
    private int pageCount;
    private float pageRatio = PdfDocumentInfo.DEFAULT_RATIO;
    /** Scroll position in pages: the page at the top of the view and how far it is scrolled. */
    private float position;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean nightMode;
    private boolean loaded;
    private ValueAnimator snapAnimator;

    private final GestureDetector gestures;
    private final Paint pagePaint = new Paint();
    private final Paint edgePaint = new Paint();
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(Math.max(1f, density));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(12 * density);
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
                int target = velocityY < 0 ? (int) Math.floor(position) + 1 : (int) Math.ceil(position) - 1;
                snapTo(target);
                return true;
            }
        });
    }

    /** The settings of one load; load() applies them. */
    public class Configurator {
        private final DocumentSource source;
        private final Object password;
        public int defaultPage = 0;
        public boolean enableSwipe = true;
        public Object scrollHandle;

        public Configurator(DocumentSource source, Object password) {
            this.source = source;
            this.password = password;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        byte[] data = null;
        try {
            data = configurator.source == null ? null : configurator.source.read();
        } catch (IOException e) {
            Log.w(TAG, "Cannot read the document", e);
        }
        if (document == null || data != documentData) {
            document = PdfDocumentInfo.read(data);
            documentData = data;
        }
        if (!document.valid) {
            Log.w(TAG, "Not a PDF document");
        }
        pageCount = document.pageCount;
        pageRatio = document.pageRatio;
        swipeEnabled = configurator.enableSwipe;

        if (scrollHandle instanceof ScrollHandle && scrollHandle != configurator.scrollHandle) {
            ((ScrollHandle) scrollHandle).destroyLayout();
        }
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle instanceof ScrollHandle) {
            ((ScrollHandle) scrollHandle).setupLayout(this);
        }

        loaded = true;
        jumpTo(configurator.defaultPage);
    }

    /** Shows the page (0-based) at the top of the view. */
    public void jumpTo(int page) {
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        position = clampPosition(page);
        updateCurrentPage();
        if (pageCount == 0) {
            // Pages not readable (no data, or a password is needed): the page asked for is kept.
            currentPage = Math.max(0, page);
        }
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isModoNoche() {
        return nightMode;
    }

    public void setModoNoche(boolean night) {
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

    private float pageHeight() {
        return getWidth() * pageRatio;
    }

    private float pageStride() {
        return pageHeight() + 8 * density;
    }

    private float clampPosition(float value) {
        return Math.max(0f, Math.min(value, Math.max(0, pageCount - 1)));
    }

    private void scrollByPixels(float dy) {
        float stride = pageStride();
        if (stride <= 0) {
            return;
        }
        position = clampPosition(position + dy / stride);
        updateCurrentPage();
        showHandle();
        invalidate();
    }

    private void snapTo(int page) {
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        snapAnimator = ValueAnimator.ofFloat(position, clampPosition(page));
        snapAnimator.setDuration(250);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                updateCurrentPage();
                showHandle();
                invalidate();
            }
        });
        snapAnimator.start();
    }

    private void updateCurrentPage() {
        currentPage = pageCount == 0 ? 0 : Math.max(0, Math.min(Math.round(position), pageCount - 1));
        if (scrollHandle instanceof ScrollHandle) {
            ((ScrollHandle) scrollHandle).setPageNum(currentPage + 1, pageCount);
        }
    }

    private void showHandle() {
        if (scrollHandle instanceof ScrollHandle) {
            ScrollHandle handle = (ScrollHandle) scrollHandle;
            handle.show();
            handle.hideDelayed();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(nightMode ? Color.rgb(48, 48, 48) : Color.rgb(224, 224, 224));
        if (pageCount == 0 || getWidth() == 0) {
            return;
        }
        pagePaint.setColor(nightMode ? Color.rgb(18, 18, 18) : Color.WHITE);
        edgePaint.setColor(nightMode ? Color.rgb(80, 80, 80) : Color.rgb(189, 189, 189));
        numberPaint.setColor(nightMode ? Color.rgb(170, 170, 170) : Color.rgb(117, 117, 117));
        float stride = pageStride();
        float height = pageHeight();
        int page = (int) Math.floor(position);
        float top = -(position - page) * stride;
        for (; page < pageCount && top < getHeight(); page++, top += stride) {
            canvas.drawRect(0, top, getWidth(), top + height, pagePaint);
            canvas.drawRect(0, top, getWidth(), top + height, edgePaint);
            canvas.drawText(String.valueOf(page + 1), getWidth() / 2f, top + height - 16 * density, numberPaint);
        }
    }
}
