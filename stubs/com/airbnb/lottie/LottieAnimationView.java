// Stand-in for com.airbnb.lottie.LottieAnimationView: an ImageView that shows its raw resource (a PNG placeholder) instead of playing an animation.
package com.airbnb.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRawRes(context, attrs);
    }

    // The app's attribute lottie_rawRes (res/values/attrs.xml), looked up by name
    private void readRawRes(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("lottie_rawRes", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            int rawRes = values.getResourceId(0, 0);
            if (rawRes != 0) {
                setAnimation(rawRes);
            }
        } finally {
            values.recycle();
        }
    }

    /** Shows the image held by the raw resource; an unreadable one leaves the view empty. */
    public void setAnimation(int rawRes) {
        Bitmap bitmap = null;
        try (InputStream in = getResources().openRawResource(rawRes)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }
}
