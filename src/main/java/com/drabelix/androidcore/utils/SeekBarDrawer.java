package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class SeekBarDrawer {
    public static final SeekBarDrawer INSTANCE = new SeekBarDrawer();

    private SeekBarDrawer() {
    }

    /**
     * Function to draw a rectangular colored progress/seek bar in dipPixel rect.
     * To set progress for this drawable use {@link android.widget.ProgressBar#setProgress(int) seekBar.setProgress(progress);}
     * and {@link android.widget.ProgressBar#setSecondaryProgress(int) seekBar.setSecondaryProgress(bufferProgress).}
     * Progress and bufferProgress must be in range of 0 to 10000.
     *
     * @param context context
     * @param barColor color value to set for seek bar
     * @param bufferColor color value to set for buffer bar
     * @return a drawable to set as seek bar background, eg. <pre>
     * {@code SeekBarDrawer.getSeekbarDrawable(context, "#FFFFFF","#00FFFF"); }</pre>
     */
    @NotNull
    public static final Drawable getSeekbarDrawable(@NotNull Context context, @NotNull String barColor, @NotNull String bufferColor) {
        RectShape shape = new RectShape();
        ShapeDrawable backgroundDrawable = new ShapeDrawable(shape);
        Paint backgroundPaint = backgroundDrawable.getPaint();
        // The background layer always uses the library's semi-white color; only the bar and buffer
        // colors can be set by the caller.
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.android_core_semi_white));
        ShapeDrawable progressDrawable = new ShapeDrawable(shape);
        Paint progressPaint = progressDrawable.getPaint();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        progressPaint.setColor(Color.parseColor(barColor));
        ShapeDrawable secondaryProgressDrawable = new ShapeDrawable(shape);
        Paint secondaryProgressPaint = secondaryProgressDrawable.getPaint();
        secondaryProgressPaint.setColor(Color.parseColor(bufferColor));
        // Clipping from the left makes ProgressBar level 0 to 10000 show that share of the width.
        ClipDrawable clippedProgress = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        ClipDrawable clippedSecondaryProgress = new ClipDrawable(secondaryProgressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // The order of the layers sets the drawing order: background first, then buffer, with
        // progress painted on top.
        LayerDrawable d = new LayerDrawable(new Drawable[]{backgroundDrawable, clippedSecondaryProgress, clippedProgress});
        // ProgressBar finds its layers by these ids, so they have to match the layer indexes.
        d.setId(0, android.R.id.background);
        d.setId(1, android.R.id.secondaryProgress);
        d.setId(2, android.R.id.progress);
        return d;
    }
}
