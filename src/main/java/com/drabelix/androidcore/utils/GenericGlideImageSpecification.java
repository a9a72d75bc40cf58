/*
 * Describes an image that Glide loads from any model value, with optional RequestOptions.
 * startLoading builds a drawable request and applies any adjustments offered by an ExtendedTarget,
 * then this object's own options. It then loads the model into an ImageOptionsTarget, which
 * applies the inherited alpha, tint and colour filter to each drawable before the caller's target
 * sees it. equals and hashCode look only at the options and the model.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenericGlideImageSpecification<TModel> extends ImageSpecification {

	private final @Nullable RequestOptions requestOptions;
	private final TModel url;

	public GenericGlideImageSpecification(TModel url) {
		this(url, (RequestOptions) null);
	}

	/**
	 * The options hold just the error drawable resource that Glide shows when the load fails.
	 */
	public GenericGlideImageSpecification(TModel url, int errorResourceId) {
		this(url, new RequestOptions().error(errorResourceId));
	}

	public GenericGlideImageSpecification(TModel url, @Nullable RequestOptions requestOptions) {
		this.url = url;
		this.requestOptions = requestOptions;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Options match when both are the same reference or equal, so two null options match;
		// models match when both are null or equal.
		return other instanceof GenericGlideImageSpecification && (requestOptions == ((GenericGlideImageSpecification) other).requestOptions || (requestOptions != null && requestOptions.equals(((GenericGlideImageSpecification) other).requestOptions))) && ((url == null && ((GenericGlideImageSpecification) other).url == null) || (url != null && url.equals(((GenericGlideImageSpecification) other).url)));
	}

	public final @Nullable RequestOptions getRequestOptions() {
		return requestOptions;
	}

	public final TModel getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		// Combines the hashes of the request options and the model, the same state that equals
		// compares.
		return (requestOptions != null ? requestOptions.hashCode() : 0) + (url != null ? url.hashCode() : 0);
	}

	@Override
	public void startLoading(@NotNull Context context, @NotNull com.bumptech.glide.request.target.Target<Drawable> target) {

		final RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();

		if (target instanceof ExtendedTarget) {
			RequestOptions adjustments = ((ExtendedTarget) target).getOptionsAdjustments();
			if (adjustments != null) {
				builder.apply(adjustments);
			}
		}

		// Applied after the target's adjustments, so where both set the same option this object's
		// value takes effect.
		if (requestOptions != null) {
			builder.apply(requestOptions);
		}

		builder.load(url);

		// The wrapper applies the image options to each drawable before forwarding it, so the
		// caller's target always gets the adjusted drawable.
		builder.into(new ImageOptionsTarget(target, getImageOptions()));
	}

	@NotNull
	@Override
	public String toString() {
		return "GlideImageSpecification(" + url + ")";
	}
}
