/*
 * Pairs an array of color ints with an Android orientation and builds a fresh GradientDrawable
 * from them on each request, so the setters change what later drawables use.
 */
package com.drabelix.dal.model.theme;

import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.NotNull;

public final class Gradient {
    @NotNull
    private int[] colors;

    @NotNull
    private GradientDrawable.Orientation orientation;

    public Gradient(@NotNull int[] colors, @NotNull GradientDrawable.Orientation orientation) {
        this.colors = colors;
        this.orientation = orientation;
    }

    @NotNull
    public final int[] getColors() {
        return this.colors;
    }

    /**
     * The array is passed as held, with no copy made here, so later edits to the array returned by
     * getColors or given to setColors affect drawables built after those edits.
     */
    @NotNull
    public final GradientDrawable getGradientDrawable() {
        return new GradientDrawable(this.orientation, this.colors);
    }

    @NotNull
    public final GradientDrawable.Orientation getOrientation() {
        return this.orientation;
    }

    public final void setColors(@NotNull int[] colors) {
        this.colors = colors;
    }

    public final void setOrientation(@NotNull GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }
}
