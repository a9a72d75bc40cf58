/*
 * Describes an image as a vertical shadow gradient that fades from a resolved color to full
 * transparency. The color comes from a ColorSpecification, either supplied directly or wrapped
 * around a fixed int, and a flag picks which edge is opaque. equals, hashCode and toString all use
 * just these two values.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShadowImageSpecification extends ImageSpecification {

    @NotNull
    private final ColorSpecification shadowColorSpecification;
    private final boolean inverted;

    public ShadowImageSpecification(int shadowColor, boolean inverted) {
        this(new FixedColorSpecification(shadowColor), inverted);
    }

    public ShadowImageSpecification(@NotNull ColorSpecification shadowColorSpecification, boolean inverted) {
        super();
        this.shadowColorSpecification = shadowColorSpecification;
        this.inverted = inverted;
    }

    @Override
    public boolean equals(@Nullable Object that) {
        return that instanceof ShadowImageSpecification && this.shadowColorSpecification.equals(((ShadowImageSpecification) that).shadowColorSpecification) && this.inverted == ((ShadowImageSpecification) that).inverted;
    }

    @Nullable
    @Override
    public Drawable getImmediateDrawable(@NotNull Context context) {
        final Integer shadowColor = this.shadowColorSpecification.getColor(context);
        // A null color from the specification falls back to opaque black.
        final int colorFrom = shadowColor != null ? shadowColor : Color.BLACK;
        // Clearing the alpha byte keeps the hue but makes the end color fully transparent, e.g.
        // 0xFF336699 becomes 0x00336699, so the gradient fades rather than shifting color.
        final int colorTo = colorFrom & 0x00FFFFFF;
        // The default BOTTOM_TOP puts the opaque color at the bottom edge; inverted puts it at the
        // top.
        final GradientDrawable.Orientation orientation = this.inverted ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.BOTTOM_TOP;

        return new GradientDrawable(orientation, new int[]{colorFrom, colorTo});
    }

    @NotNull
    public final ColorSpecification getShadowColorSpecification() {
        return this.shadowColorSpecification;
    }

    /**
     * Combines the same state that equals compares.
     */
    public int hashCode() {
        return this.shadowColorSpecification.hashCode() + Boolean.valueOf(this.inverted).hashCode();
    }

    @NotNull
    public String toString() {
        return "ShadowImageSpecification(" + this.shadowColorSpecification + ", " + this.inverted + ")";
    }
}
