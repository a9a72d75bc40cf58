/*
 * A getter-only interface, so the view reads its three backgrounds and its progress bar tint from
 * one object.
 */
package com.drabelix.smartexoplayer.style;

import android.graphics.drawable.Drawable;

/**
 * Look of SmartExoPlayerView: the backgrounds of its root, shutter and overlay and the tint of its
 * buffering progress bar.
 */
public interface SmartExoPlayerViewStyle {

    Drawable getBackgroundDrawable();

    Drawable getOverlayBackgroundDrawable();

    Drawable getShutterBackgroundDrawable();

    int getProgressBarTint();
}
