/*
 * Clips an ImageView's drawing to a centred circle whose radius is half the view's smaller side,
 * and draws nothing until the view has a size.
 */
package com.pelnelia.manualesmotos.Image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn inside a circle (the largest one the view holds, centred).
 */
public class CircleImage extends ImageView {
    private final Path circle = new Path();

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200x120 view gets radius 60 centred at (100, 60), so the left and right
        // parts outside the circle are cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
