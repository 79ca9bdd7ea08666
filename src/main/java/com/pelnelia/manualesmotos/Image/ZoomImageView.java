/*
 * Shows an image through two matrices applied in turn: a base matrix that fits the drawable,
 * centred, inside the padded view, then a zoom matrix driven by pinch (scale) and one-finger drag
 * (translate). The zoom field tracks the zoom matrix's total scale, kept between 1 and 5. Every
 * change ends in apply, which pulls the zoomed image back against the view edges before it sets
 * the combined matrix.
 */
package com.pelnelia.manualesmotos.Image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image fitted to the view that the user can zoom with two fingers (up to 5x) and move with one.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_ZOOM = 5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type, ImageView draws using the matrix given to setImageMatrix;
        // other scale types would ignore the matrices built here.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image is only fitted, so dragging is ignored; translating by the
                // negated distances moves the image along with the finger.
                if (zoom > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    /** Zooms by factor around (focusX, focusY), within 1x..5x of the fitted image. */
    public void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the new total zoom first, then scales by only the allowed part: at zoom 4 with
        // factor 1.5, the target is 5 and the applied factor is 1.25.
        float target = Math.max(1f, Math.min(zoom * factor, MAX_ZOOM));
        float applied = target / zoom;
        zoom = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may call this before the fields are set.
        if (zoomMatrix == null) {
            return;
        }
        // A new drawable drops any zoom and pan left over from the previous one.
        zoom = 1f;
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** The base matrix fits the image in the view, centred. */
    private void fit() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no view size or no intrinsic size, the base matrix stays as the
        // identity.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed image over the view (no empty border where it is larger), then shows it. */
    private void apply() {
        Drawable drawable = getDrawable();
        // The correction is measured on base and zoom combined, but it is added into zoomMatrix so
        // it carries into later gestures; at 1x no correction is made.
        if (drawable != null && zoom > 1f) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            zoomMatrix.postTranslate(correction(bounds.left, bounds.right, width),
                    correction(bounds.top, bounds.bottom, height));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Works on one axis. An image shorter than the view is centred: length 300 in size 500
     * starting at 40 gives 100 - 40 = 60, so it then starts at 100. A longer image moves only to
     * close a gap at either edge.
     */
    private static float correction(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
