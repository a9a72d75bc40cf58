/*
 * A getter-only interface for the dialog around the selector; getSelectorStyle passes the inner
 * TrackSelectionViewStyle on.
 */
package com.drabelix.smartexoplayer.style;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Look of the track selection dialog: section titles, background, padding around the selector,
 * the selector's own style and whether the close button shows.
 */
public interface TrackSelectorStyle {

    String getAudioTitle();

    Drawable getBackgroundDrawable();

    Rect getSelectorPadding();

    TrackSelectionViewStyle getSelectorStyle();

    String getSubtitleTitle();

    boolean isCloseVisible();
}
