package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for displaying progress of a media item.
 */
public final class ProgressImageSpecification extends ImageSpecification {
    /** Progress is on a permille scale (0-1000). */
    private final int progress;
    @NotNull private final ColorSpecification colorConsumed;
    @NotNull private final ColorSpecification colorRemaining;

    /**
     * Create a new specification for an image representing progress of a media item.
     *
     * @param progress Progress indication on a permille scale between 0 and 1000.
     * @param colorConsumed A color specification for the time that has passed.
     * @param colorRemaining A color specification for the time remaining.
     */
    public ProgressImageSpecification(int progress,
                                      @NotNull ColorSpecification colorConsumed,
                                      @NotNull ColorSpecification colorRemaining) {
        super();
        this.progress = progress;
        this.colorConsumed = colorConsumed;
        this.colorRemaining = colorRemaining;
    }

    /**
     * Create a new specification for an image representing progress of a media item.
     *
     * @param progress Progress indication on a permille scale between 0 and 1000.
     * @param colorConsumed A color for the time that has passed.
     * @param colorRemaining A color for the time remaining.
     */
    public ProgressImageSpecification(int progress,
                                      int colorConsumed,
                                      int colorRemaining) {
        this(progress,
             new FixedColorSpecification(colorConsumed),
             new FixedColorSpecification(colorRemaining));
    }

    /**
     * Get the representation of the consumed time.
     *
     * @return The color specification to use for the consumed time.
     */
    @NotNull
    public final ColorSpecification getColorConsumed() {
        return colorConsumed;
    }

    /**
     * Get the representation of the remaining time.
     *
     * @return The color specification to use for the remaining time.
     */
    @NotNull
    public final ColorSpecification getColorRemaining() {
        return colorRemaining;
    }

    /**
     * Get the progress on a permille scale presented by this specification.
     *
     * @return The progress value presented, expressed on a permille scale from 0 to 1000.
     */
    public final int getProgress() {
        return progress;
    }

    @Override
    public int hashCode() {
        return progress;
    }

    /**
     * Equal instances always share progress, so hashing on progress alone stays consistent with
     * equals even though the colors are left out.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ProgressImageSpecification &&
               progress == ((ProgressImageSpecification) other).progress &&
               Intrinsics.areEqual(colorConsumed, ((ProgressImageSpecification) other).colorConsumed) &&
               Intrinsics.areEqual(colorRemaining, ((ProgressImageSpecification) other).colorRemaining);
    }

    @NotNull
    @Override
    public String toString() {
        return "ProgressImageSpecification(" + progress + ", " + colorConsumed + ", " + colorRemaining + ")";
    }

    @Nullable
    @Override
    public Drawable getImmediateDrawable(@NotNull Context context) {
        // A specification may resolve to no color for this context; red and gray stand in so the
        // bar is always drawn.
        Integer consumed = colorConsumed.getColor(context);
        Integer remaining = colorRemaining.getColor(context);
        return new MediaProgressDrawable(progress,
                                         consumed != null ? consumed : Color.RED,
                                         remaining != null ? remaining : Color.GRAY);
    }

    /**
     * Draws a flat two-part bar whose consumed share is progress/1000 of the bounds width, taken
     * from the leading edge of the layout direction.
     */
    private static final class MediaProgressDrawable extends Drawable {
        private final int progress;
        private final Paint paintConsumed;
        private final Paint paintRemaining;
        private float top;
        private float left;
        private float bottom;
        private float right;
        private float consumedWidth;
        private boolean mirror;

        public MediaProgressDrawable(int progress, int consumedColor, int remainingColor) {
            super();
            Paint consumed = new Paint();
            consumed.setColor(consumedColor);
            consumed.setStyle(Paint.Style.FILL);
            paintConsumed = consumed;
            Paint remaining = new Paint();
            remaining.setColor(remainingColor);
            remaining.setStyle(Paint.Style.FILL);
            paintRemaining = remaining;
            // Clamped here so that out-of-range input never draws past the bounds; for example -5
            // draws as 0 and 1500 draws as 1000.
            this.progress = Math.min(Math.max(progress, 0), 1000);
        }

        @Override
        public void draw(@NotNull Canvas canvas) {
            // In RTL the consumed part grows from the right edge, and the remaining part fills
            // what is left on the left.
            if (mirror) {
                canvas.drawRect(right - consumedWidth, top, right, bottom, paintConsumed);
                canvas.drawRect(left, top, right - consumedWidth, bottom, paintRemaining);
            } else {
                canvas.drawRect(left, top, left + consumedWidth, bottom, paintConsumed);
                canvas.drawRect(left + consumedWidth, top, right, bottom, paintRemaining);
            }
        }

        /**
         * Translucent is reported because the paints can take any alpha or color filter set on
         * them.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * Both paints always get the same alpha, so reading one is enough.
         */
        @Override
        public int getAlpha() {
            return paintConsumed.getAlpha();
        }

        /**
         * A nominal 100 by 1 size; the drawn width comes from the bounds, not from these values.
         */
        @Override
        public int getIntrinsicWidth() {
            return 100;
        }

        @Override
        public int getIntrinsicHeight() {
            return 1;
        }

        @Nullable
        @Override
        public ColorFilter getColorFilter() {
            return paintConsumed.getColorFilter();
        }

        @Override
        protected void onBoundsChange(@NotNull Rect bounds) {
            // The width is computed once here rather than in draw; for example a width of 250 at
            // progress 333 gives 250*333/1000 = 83.
            left = bounds.left;
            right = bounds.right;
            top = bounds.top;
            bottom = bounds.bottom;
            // Whole pixels: integer arithmetic on the bounds
            consumedWidth = (bounds.right - bounds.left) * progress / 1000;
        }

        @Override
        public boolean onLayoutDirectionChanged(int layoutDirection) {
            // Returning true asks for a redraw, so the mirrored layout shows up right away.
            mirror = layoutDirection == View.LAYOUT_DIRECTION_RTL;
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            paintConsumed.setAlpha(alpha);
            paintRemaining.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            // Both halves are filtered alike, which lets getColorFilter read only the consumed
            // paint.
            paintConsumed.setColorFilter(colorFilter);
            paintRemaining.setColorFilter(colorFilter);
        }
    }
}
