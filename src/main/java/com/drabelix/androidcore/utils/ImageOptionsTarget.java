package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.q.c;
import com.bumptech.glide.q.f;
import com.bumptech.glide.q.j.i;
import com.bumptech.glide.q.j.j;
import com.bumptech.glide.q.k.b;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes every call on to the wrapped target; the drawables given to the resource and load
 * callbacks are changed by the image options first.
 */
public final class ImageOptionsTarget implements ExtendedTarget<Drawable> {
	private final j<Drawable> target;
	private final ImageOptions imageOptions;

	public ImageOptionsTarget(@NotNull j<Drawable> target, @NotNull ImageOptions imageOptions) {
		q.e0.d.j.f(target, "target");
		q.e0.d.j.f(imageOptions, "imageOptions");
		this.target = (target);
		this.imageOptions = (imageOptions);
	}

	/**
	 * Passes on the adjustments of the wrapped target, so wrapping does not hide them from the
	 * loader.
	 */
	@Override
	@Nullable
	public f getOptionsAdjustments() {
		ExtendedTarget adjustments = target instanceof ExtendedTarget ? (ExtendedTarget)target : null;
		f options = adjustments != null ? adjustments.getOptionsAdjustments() : null;
		return options;
	}


	@Override
	public void onResourceReady(@NotNull Drawable resource, @Nullable b<? super Drawable> transition) {
		q.e0.d.j.f(resource, "resource");
		j<Drawable> target = this.target;
		// The options are applied before the wrapped target receives the drawable, so it never
		// sees the drawable unchanged.
		imageOptions.applyTo(resource);
		target.onResourceReady(resource, transition);
	}

	public @Nullable c getRequest() {
		return target.getRequest();
	}

	public void getSize(@NotNull i cb) {
		q.e0.d.j.f(cb, "cb");
		target.getSize(cb);
	}

	public void onDestroy() {
		target.onDestroy();
	}

	/**
	 * Placeholder drawables get the same options as the loaded image, and applyTo does nothing
	 * when the drawable is null.
	 */
	public void onLoadCleared(@Nullable Drawable drawable) {
		j<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadCleared(drawable);
	}

	public void onLoadFailed(@Nullable Drawable drawable) {
		j<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadFailed(drawable);
	}

	public void onLoadStarted(@Nullable Drawable drawable) {
		j<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadStarted(drawable);
	}

	public void onStart() {
		target.onStart();
	}

	public void onStop() {
		target.onStop();
	}

	public void removeCallback(@NotNull i cb) {
		q.e0.d.j.f(cb, "cb");
		target.removeCallback(cb);
	}

	public void setRequest(@Nullable c request) {
		target.setRequest(request);
	}
}
