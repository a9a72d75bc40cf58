/*
 * Bundles the color, typeface, pixel size and alignment for one kind of text. Colors are kept as a
 * ColorStateList. The int-based constructor and setTextColor wrap a single color in a one-entry
 * list whose empty state spec matches any state.
 */
package com.drabelix.androidcore.epg;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextStyle {
    private ColorStateList colorStateList;
    private Typeface typeFace;
    private int textSizePx;
    /**
     * No constructor sets alignment, so it stays LEFT until setTextAlign is called.
     */
    private Paint.Align textAlign = Paint.Align.LEFT;

    /**
     * Leaves colorStateList and typeFace null and the size at 0; getTextColor needs a color list
     * to be set first.
     */
    public TextStyle() {

    }

    public TextStyle(ColorStateList colorStateList, Typeface typeFace, int textSizePx) {
        this.colorStateList = colorStateList;
        this.typeFace = typeFace;
        this.textSizePx = textSizePx;
    }

    public TextStyle(int color, Typeface typeFace, int textSizePx) {
        this.colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
        this.typeFace = typeFace;
        this.textSizePx = textSizePx;
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    /**
     * Returns only the list's default color and ignores its state entries; for a list built from
     * one int, that int is returned.
     */
    public int getTextColor() {
        return colorStateList.getDefaultColor();
    }

    /**
     * The stored int size is widened to float on return.
     */
    public float getTextSizePx() {
        return textSizePx;
    }

    public Typeface getTypeFace() {
        return typeFace;
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextColor(int textColor) {
        this.colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{textColor});
    }

    public void setTextSizePx(int textSizePx) {
        this.textSizePx = textSizePx;
    }

    public void setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
    }
}
