/*
 * Immutable value holding one label's drawable, pixel size and margins for the event cells of
 * EpgView.
 */
package com.drabelix.androidcore.epg.model;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A small drawable tag (such as "live") drawn inside an event cell, with its size and margins in
 * pixels.
 */
public class EpgEventLabel {
    private final String name;
    private final Drawable drawable;
    private final int width;
    private final int height;
    /**
     * The margin Rect and the drawable are stored as passed, so they stay shared with the caller,
     * and later changes to them change this label.
     */
    private final Rect margin;

    /**
     * @param name     name of the label
     * @param drawable drawable drawn as the label
     * @param width    label width in pixels
     * @param height   label height in pixels
     * @param margin   space kept free around the label on each side
     */
    public EpgEventLabel(String name, Drawable drawable, int width, int height, Rect margin) {
        // Nothing is checked: a null drawable or margin and zero or negative sizes are stored as
        // given.
        this.name = name;
        this.drawable = drawable;
        this.width = width;
        this.height = height;
        this.margin = margin;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getHeight() {
        return height;
    }

    public Rect getMargin() {
        return margin;
    }

    public int getWidth() {
        return width;
    }
}
