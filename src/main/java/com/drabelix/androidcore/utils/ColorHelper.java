/*
 * Formats a color int as a "#RRGGBB" hex string.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;

public final class ColorHelper {
    public static final ColorHelper INSTANCE = new ColorHelper();

    private ColorHelper() {}

    @NotNull
    public static final String colorToString(int color) {
        // Masking drops alpha, so 0x80FF0000 gives "#FF0000", and %06X zero-pads, so 0xFF0000FF
        // gives "#0000FF".
        int actualColor = color & 0x00FFFFFF;
        return String.format("#%06X", actualColor);
    }
}
