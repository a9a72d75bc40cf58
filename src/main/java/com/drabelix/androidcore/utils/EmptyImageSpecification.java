/*
 * An image specification that loads nothing. Starting a load calls the target's onLoadCleared at
 * once with a null placeholder, so the target receives no drawable.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.NotNull;

/** Just a placeholder. */
public final class EmptyImageSpecification extends ImageSpecification {
    @Override
    public void startLoading(@NotNull Context context, @NotNull Target<Drawable> target) {
        // A null placeholder means the target is left without any drawable.
        target.onLoadCleared(null);
    }

    @Override
    @NotNull
    public String toString() {
        return "EmptyImageSpecification()";
    }
}
