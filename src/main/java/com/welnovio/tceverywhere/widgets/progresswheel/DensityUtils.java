/*
 * Converts a dp length to pixels by the display density, adding 0.5 so a later int cast rounds to
 * nearest.
 */
package com.welnovio.tceverywhere.widgets.progresswheel;

import android.content.res.Resources;

public final class DensityUtils {

    public static float dpToPx(Resources res, float dp) {
        final float scale = res.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }
}
