/*
 * Wraps a Glide Target and forwards every call to it. Before forwarding, onLoadStarted,
 * onLoadFailed, onLoadCleared and onResourceReady apply an ImageOptions to the drawable, so
 * placeholders, error images and the loaded image all get the same alpha, tint and filter. Size,
 * request and lifecycle calls pass straight through. getOptionsAdjustments passes on the wrapped
 * target's adjustments when it is an ExtendedTarget.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageOptionsTarget implements ExtendedTarget<Drawable> {
	private final Target<Drawable> target;
	private final ImageOptions imageOptions;

	public ImageOptionsTarget(@NotNull Target<Drawable> target, @NotNull ImageOptions imageOptions) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(target, "target");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageOptions, "imageOptions");
		this.target = (target);
		this.imageOptions = (imageOptions);
	}

	@Override
	@Nullable
	public RequestOptions getOptionsAdjustments() {
		// Returns null when the wrapped target is not an ExtendedTarget or offers no adjustments.
		ExtendedTarget adjustments = target instanceof ExtendedTarget ? (ExtendedTarget)target : null;
		RequestOptions options = adjustments != null ? adjustments.getOptionsAdjustments() : null;
		return options;
	}


	@Override
	public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resource, "resource");
		Target<Drawable> target = this.target;
		// Options are set on this drawable object before forwarding, so the wrapped target gets
		// the adjusted drawable.
		imageOptions.applyTo(resource);
		target.onResourceReady(resource, transition);
	}

	public @Nullable Request getRequest() {
		return target.getRequest();
	}

	public void getSize(@NotNull SizeReadyCallback cb) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cb, "cb");
		target.getSize(cb);
	}

	public void onDestroy() {
		target.onDestroy();
	}

	/**
	 * A null drawable is skipped by applyTo and still forwarded as null.
	 */
	public void onLoadCleared(@Nullable Drawable drawable) {
		Target<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadCleared(drawable);
	}

	public void onLoadFailed(@Nullable Drawable drawable) {
		Target<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadFailed(drawable);
	}

	public void onLoadStarted(@Nullable Drawable drawable) {
		Target<Drawable> target = this.target;
		imageOptions.applyTo(drawable);
		target.onLoadStarted(drawable);
	}

	public void onStart() {
		target.onStart();
	}

	public void onStop() {
		target.onStop();
	}

	public void removeCallback(@NotNull SizeReadyCallback cb) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cb, "cb");
		target.removeCallback(cb);
	}

	public void setRequest(@Nullable Request request) {
		target.setRequest(request);
	}
}
