/*
 * A getter-only interface from which the track selection view reads its margins, paddings, text
 * sizes, colours, typefaces and check mark drawable.
 */
package com.drabelix.smartexoplayer.style;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Look of TrackSelectionView: title margins, sizes, colours and typeface of the audio and subtitle
 * blocks, and the padding, text and check mark of each track row. Sizes are in pixels.
 */
public interface TrackSelectionViewStyle {

    Rect getAudioTitleTextMargin();

    Rect getSubtitleTitleTextMargin();

    Rect getAudioBlockPadding();

    Rect getSubtitleBlockPadding();

    int getAudioTitleTextSize();

    int getSubtitleTitleTextSize();

    int getAudioTitleTextColor();

    int getSubtitleTitleTextColor();

    Typeface getTitleTypeface();

    Rect getAdapterRowPadding();

    int getAdapterRowTextSize();

    int getAdapterRowTextColor();

    /**
     * The row text colour for a selected track, paired with getAdapterRowTextColor for the other
     * rows.
     */
    int getAdapterRowTextColorSelected();

    Typeface getAdapterRowTextTypeface();

    Drawable getAdapterRowCheckedDrawable();
}
