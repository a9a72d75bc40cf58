/*
 * A Glide target that shows a loaded Drawable in an ImageView. It also reports request option
 * adjustments taken from that same view, so code that checks for ExtendedTarget can fit the load
 * to the view.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableImageViewExtendedTarget extends DrawableImageViewTarget
        implements ExtendedTarget<Drawable> {
    public DrawableImageViewExtendedTarget(@NotNull ImageView view) {
        super(view);
    }

    @Override
    @Nullable
    public RequestOptions getOptionsAdjustments() {
        // `view` is the ImageView stored by the Glide base target; the result is whatever
        // ImageViewRequestOptions builds for it.
        return ImageViewRequestOptions.from(view);
    }
}
