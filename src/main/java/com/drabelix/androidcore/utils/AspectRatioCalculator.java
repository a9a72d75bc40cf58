/*
 * Converts between width and height for a fixed aspect ratio plus a constant extra height that
 * sits outside the ratio-governed part, rounding each division half up.
 */
package com.drabelix.androidcore.utils;

public final class AspectRatioCalculator {

    private final int aspectWidth;
    private final int aspectHeight;
    private final int extraHeight;

    public AspectRatioCalculator(int aspectWidth, int aspectHeight, int extraHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        this.extraHeight = extraHeight;
    }

    public final int getAspectHeight() {
        return aspectHeight;
    }

    public final int getAspectWidth() {
        return aspectWidth;
    }

    public final int getExtraHeight() {
        return extraHeight;
    }

    public final int getHeightFromWidth(int width) {
        if (this.aspectWidth <= 0) {
            return 0;
        }
        // For a 16:9 ratio with extra height 10, width 100 gives rdiv(900, 16) = (900 + 8) / 16 =
        // 56, plus 10, which is 66.
        return this.rdiv(width * aspectHeight, aspectWidth) + extraHeight;
    }

    public final boolean isSet() {
        return aspectHeight != 0 && aspectWidth != 0;
    }

    public final int getWidthFromHeight(int height) {
        // A height smaller than the extra height leaves no room for the ratio part, so the width
        // is 0.
        if (this.aspectHeight <= 0 || height < this.extraHeight) {
            return 0;
        }
        return rdiv((height - this.extraHeight) * aspectWidth, aspectHeight);
    }

    /**
     * Integer division that rounds half up.
     */
    private final int rdiv(int numerator, int denominator) {
        return (numerator + (denominator / 2)) / denominator;
    }
}
