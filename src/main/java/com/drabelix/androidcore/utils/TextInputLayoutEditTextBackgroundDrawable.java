/*
 * Draws one horizontal underline along the bottom of its bounds, switching between a normal and a
 * focused paint. The view's drawable state arrives through onStateChange, which records whether
 * state_focused is present, and draw reads that flag to choose the paint. Alpha and color filter
 * are pushed into both paints, while the matching getters read only the normal paint.
 * getConstantState builds fresh copies from the paints' current colors and stroke widths.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputLayoutEditTextBackgroundDrawable extends Drawable {
    private final Paint focusedPaint;
    private final float bottomOffset;
    private final Paint normalPaint;
    private boolean focused;

    public TextInputLayoutEditTextBackgroundDrawable(int normalPaintColor,
                                                     int focusedColor,
                                                     float normalPaintStrokeWidth,
                                                     float focusedStrokeWidth) {
        this.normalPaint = new Paint();
        this.normalPaint.setColor(normalPaintColor);
        this.normalPaint.setStrokeWidth(normalPaintStrokeWidth);
        this.focusedPaint = new Paint();
        this.focusedPaint.setColor(focusedColor);
        this.focusedPaint.setStrokeWidth(focusedStrokeWidth);
        // The line is centred on its y coordinate, so raising it by the wider stroke keeps both
        // strokes inside the bounds at the same height. For example, widths 2 and 4 with
        // bounds.bottom 100 put the line at y=96 in either state.
        this.bottomOffset = Math.max(normalPaintStrokeWidth, focusedStrokeWidth);
    }

    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Rect bounds = this.getBounds();
        float left = (float) bounds.left;
        float right = (float) bounds.right;
        float bottom = (float) bounds.bottom - this.bottomOffset;
        canvas.drawLine(
                left,
                bottom,
                right,
                bottom,
                this.focused ? this.focusedPaint : this.normalPaint
        );
    }

    public int getAlpha() {
        // Reading only normalPaint is enough because setAlpha always writes the same value to both
        // paints.
        return this.normalPaint.getAlpha();
    }

    @Nullable
    public ColorFilter getColorFilter() {
        return this.normalPaint.getColorFilter();
    }

    @Nullable
    public ConstantState getConstantState() {
        return new ConstantState() {
            public int getChangingConfigurations() {
                return 0;
            }

            public Drawable newDrawable() {
                // Paint colors carry their alpha, so alpha set through setAlpha is copied. The
                // color filter and focus flag are not copied, so the copy draws with the normal
                // paint until it receives a state.
                return new TextInputLayoutEditTextBackgroundDrawable(
                        normalPaint.getColor(),
                        focusedPaint.getColor(),
                        normalPaint.getStrokeWidth(),
                        focusedPaint.getStrokeWidth()
                );
            }
        };
    }

    public int getOpacity() {
        return -3;
    }

    public boolean isStateful() {
        // Returning true makes the framework pass state sets to onStateChange, which is how focus
        // reaches this drawable.
        return true;
    }

    protected boolean onStateChange(@NotNull int[] stateSet) {
        Intrinsics.checkParameterIsNotNull(stateSet, "states");
        byte focused = 0;
        boolean changed = false;
        int len = stateSet.length;

        // Focus is true if state_focused appears anywhere in the set; an empty set clears it.
        for (int i = 0; i < len; ++i) {
            int state = stateSet[i];
            if (state == android.R.attr.state_focused) {
                focused = 1;
            }
        }

        // Reports a change only when the focus flag flips, so callers redraw only when the paint
        // choice changes. The method does not invalidate itself.
        changed = this.focused != (focused != 0);
        this.focused = focused != 0;
        return changed;
    }

    public void setAlpha(int alpha) {
        this.normalPaint.setAlpha(alpha);
        this.focusedPaint.setAlpha(alpha);
    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.normalPaint.setColorFilter(colorFilter);
        this.focusedPaint.setColorFilter(colorFilter);
    }
}
