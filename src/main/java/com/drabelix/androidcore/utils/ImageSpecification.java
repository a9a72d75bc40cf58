/*
 * Base for describing an image to show: subclasses either return a drawable from
 * getImmediateDrawable or override startLoading. The with-methods fill a shared ImageOptions and
 * return this for chaining. The default startLoading gives the immediate drawable, with the
 * options applied, to the target's onResourceReady, or calls onLoadCleared(null) when there is
 * none. equals needs the exact same runtime class and equal options.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSpecification {

	private final @NotNull ImageOptions imageOptions = new ImageOptions();

	public final @NotNull ImageSpecification withAlpha(int alpha) {
		imageOptions.setAlpha(alpha);
		return this;
	}

	public final @NotNull ImageSpecification withColorFilter(@NotNull ColorFilter colorFilter) {
		Intrinsics.checkParameterIsNotNull(colorFilter, "colorFilter");
		imageOptions.setColorFilter(colorFilter);
		return this;
	}

	/**
	 * Sets tint and mode together; a tint of 0 is still treated as no tint when the options are
	 * applied.
	 */
	public final @NotNull ImageSpecification withTint(int tint, @NotNull PorterDuff.Mode mode) {
		Intrinsics.checkParameterIsNotNull(mode, "mode");
		imageOptions.setTint(tint);
		imageOptions.setTintMode(mode);
		return this;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Comparing runtime classes means a subclass instance never equals an instance of a
		// different class, even with equal options.
		return other instanceof ImageSpecification && Intrinsics.areEqual(getClass(), ((ImageSpecification)other).getClass()) && Intrinsics.areEqual(imageOptions, ((ImageSpecification)other).imageOptions);
	}

	public final @NotNull ImageOptions getImageOptions() {
		return imageOptions;
	}

	@Override
	public int hashCode() {
		return imageOptions.hashCode();
	}

	/**
	 * @return null if no image is provided
	 */
	public @Nullable Drawable getImmediateDrawable(@NotNull Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		// The base returns null, so unless a subclass overrides this, startLoading clears the
		// target.
		return null;
	}

	public void startLoading(@NotNull Context context, @NotNull com.bumptech.glide.request.target.Target<Drawable> target) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(target, "target");
		Drawable drawable = getImmediateDrawable(context);

		if (drawable != null) {
			imageOptions.applyTo(drawable);
			target.onResourceReady(drawable, null);
		} else {
			target.onLoadCleared(null);
		}
	}
}
