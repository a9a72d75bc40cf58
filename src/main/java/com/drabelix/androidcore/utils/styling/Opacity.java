/*
 * Holds three alpha levels that TemplateColors writes into colours, with 64, 128 and 191 as the
 * defaults for low, medium and high.
 */
package com.drabelix.androidcore.utils.styling;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Opacity {
    private final int high;
    private final int low;
    private final int medium;

    public final int getHigh() {
        return this.high;
    }

    public final int getLow() {
        return this.low;
    }

    public final int getMedium() {
        return this.medium;
    }

    public Opacity(int low, int medium, int high) {
        this.low = low;
        this.medium = medium;
        this.high = high;
    }

    // Bits of mask select which arguments are replaced by their defaults
    public Opacity(int low, int medium, int high, int mask, DefaultConstructorMarker marker) {
        // Mask 7 is binary 111, so all three arguments are ignored and the result is 64, 128 and
        // 191; mask 2 would keep the given low and high and set medium to 128.
        this((mask & 1) != 0 ? 64 : low, (mask & 2) != 0 ? 128 : medium, (mask & 4) != 0 ? 191 : high);
    }

    public Opacity() {
        this(0, 0, 0, 7, null);
    }
}
