/*
 * Fades a view out or in by starting a new AlphaAnimation on it, from fully opaque to transparent
 * or the reverse, over the given number of milliseconds.
 */
package net.velridex.accounting.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AlphaAnimationUtils {
    /**
     * Returns without animating when the view is null or the duration is negative; a duration of
     * zero is accepted.
     */
    public static void setHideAnimation(View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        AlphaAnimation mHideAnimation = null;
        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        // Fill-after keeps the view at its end alpha once the fade finishes, so a hidden view
        // stays invisible instead of snapping back.
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }

    public static void setShowAnimation(View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        AlphaAnimation mShowAnimation = null;
        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }
}
