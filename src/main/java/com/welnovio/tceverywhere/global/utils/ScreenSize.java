/*
 * Holds screen pixel dimensions and reports the smaller side; both are 720 until updateFromDisplay
 * copies the display metrics.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.res.Resources;

public class ScreenSize {
    public int width = 720;
    public int height = 720;

    public int getMinDimension() {
        return Math.min(width, height);
    }

    public void updateFromDisplay(Resources resources) {
        width = resources.getDisplayMetrics().widthPixels;
        height = resources.getDisplayMetrics().heightPixels;
    }
}
