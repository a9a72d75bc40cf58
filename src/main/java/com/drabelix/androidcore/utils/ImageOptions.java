/*
 * Holds the alpha, tint, tint mode and colour filter for a drawable; applyTo writes only the
 * settings that differ from their defaults. On API 21 and above the tint goes through setTint and
 * setTintMode. Below that it becomes a colour filter, and only when no explicit filter is set.
 * equals and hashCode cover all four fields.
 */
package com.drabelix.androidcore.utils;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageOptions {

	/**
	 * Opaque alpha; hasAlpha treats only values below it as a change, so any value of 255 or more
	 * is left unapplied.
	 */
	private static final int FULL_ALPHA = 0xff;

	public static final Companion Companion = new Companion(null);

	private @Nullable ColorFilter colorFilter;
	/**
	 * 0 means no tint, so a colour value of 0 can never be applied as a tint.
	 */
	private int tint;
	private int alpha = FULL_ALPHA;
	/**
	 * Default mode for both setTintMode on API 21 and above and the colour filter fallback below
	 * it.
	 */
	private @NotNull PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_ATOP;

	public final void applyTo(@Nullable Drawable drawable) {

		// A null drawable, such as an absent placeholder, is ignored.
		if (drawable == null) {
			return;
		}

		if (hasAlpha()) {
			drawable.setAlpha(alpha);
		}

		if (hasColorFilter()) {
			drawable.setColorFilter(colorFilter);
		}

		if (hasTint()) {
			if (Build.VERSION.SDK_INT >= 21) {
				drawable.setTint(tint);
				drawable.setTintMode(tintMode);
			} else if (!hasColorFilter()) {
				drawable.setColorFilter(tint, tintMode);
			}
		}
	}

	@Override
	public boolean equals(@Nullable Object other) {
		return other instanceof ImageOptions && alpha == ((ImageOptions)other).alpha && tint == ((ImageOptions)other).tint && tintMode == ((ImageOptions)other).tintMode && Intrinsics.areEqual(colorFilter, ((ImageOptions)other).colorFilter);

	}

	public final int getAlpha() {
		return alpha;
	}

	public final @Nullable ColorFilter getColorFilter() {
		return colorFilter;
	}

	public final int getTint() {
		return tint;
	}

	public final @NotNull PorterDuff.Mode getTintMode() {
		return tintMode;
	}

	public final boolean hasAlpha() {
		return alpha < FULL_ALPHA;
	}

	public final boolean hasColorFilter() {
		return colorFilter != null;
	}

	public final boolean hasTint() {
		return tint != 0;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier combination of the same four fields that equals compares, so
		// equal options give equal hashes.
		int result = alpha;
		result = 31 * result + tint;
		result = 31 * result + tintMode.hashCode();
		result = 31 * result + (colorFilter != null ? colorFilter.hashCode() : 0);
		return result;
	}

	public final void setAlpha(int value) {
		alpha = value;
	}

	public final void setColorFilter(@Nullable ColorFilter value) {
		colorFilter = value;
	}

	public final void setTint(int value) {
		tint = value;
	}

	public final void setTintMode(@NotNull PorterDuff.Mode tintMode) {
		Intrinsics.checkParameterIsNotNull(tintMode, "<set-?>");
		this.tintMode = tintMode;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
