/*
 * Fades views in or out with alpha animations. For a label whose alpha is driven from outside, it
 * runs a fade only when that alpha crosses the visible threshold.
 */
package com.welnovio.tceverywhere.global.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public class ViewFader {
    /**
     * Last state this instance animated to. It starts hidden, so the first call at 0.9 or above
     * fades in.
     */
    private boolean labelShown = false;

    public static void animateFade(View view, long duration, int showStatus) {
        AlphaAnimation fadeAnim;
        if (showStatus == View.VISIBLE) {
            fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        } else {
            fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeAnim.setDuration(duration);
        // Keeps the end alpha after the animation, since only the drawn alpha changes and the
        // view's visibility stays the same.
        fadeAnim.setFillAfter(true);
        view.startAnimation(fadeAnim);
    }

    /**
     * For example, alpha 0.95 then 0.97 gives one fade-in, and a later 0.5 gives one fade-out.
     */
    public void applyAlpha(TextView label, float alpha) {
        long fadeDuration = 200;

        // A fade runs only on a crossing of the 0.9 threshold, not on every call.
        if (alpha >= 0.9f) {
            if (!this.labelShown) {
                animateFade(label, fadeDuration, View.VISIBLE);
                this.labelShown = true;
            }
        } else {
            if (this.labelShown) {
                animateFade(label, fadeDuration, View.INVISIBLE);
                this.labelShown = false;
            }
        }
    }
}
