/*
 * Applies each frame of an Integer-valued ValueAnimator to the width of Login's login button
 * frame, so the frame resizes as the animation runs.
 */
package com.app.common;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.pelnelia.manualesmotos.Login;

/**
 * Each frame of the shrink animation sets the login button's width.
 */
public final class ShrinkAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Login login;

    public ShrinkAnimationListener(Login login) {
        this.login = login;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int width = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = login.loginButtonFrame.getLayoutParams();
        layoutParams.width = width;
        // Changing the LayoutParams alone does not resize the view; requestLayout makes the new
        // width take effect on the next layout pass.
        login.loginButtonFrame.requestLayout();
    }
}
