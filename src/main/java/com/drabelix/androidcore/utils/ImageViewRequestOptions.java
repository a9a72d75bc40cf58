/*
 * Static helper that turns an ImageView's scale type into matching Glide request options.
 */
package com.drabelix.androidcore.utils;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Glide options that match how an ImageView scales its content, so a loaded image is transformed
 * the way the view would show it.
 */
public final class ImageViewRequestOptions {

    private ImageViewRequestOptions() {
    }

    /**
     * Null when the view's scale type needs no transformation.
     */
    @Nullable
    public static RequestOptions from(@NotNull ImageView view) {
        // FIT_START and FIT_END share fitCenter: the image is scaled the same way and the view
        // aligns it. CENTER, FIT_XY and MATRIX fall to default and return null, so callers must
        // check for null before applying the options.
        switch (view.getScaleType()) {
            case CENTER_CROP:
                return new RequestOptions().centerCrop();
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                return new RequestOptions().fitCenter();
            case CENTER_INSIDE:
                return new RequestOptions().centerInside();
            default:
                return null;
        }
    }
}
