package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.b;
import com.bumptech.glide.i;
import com.bumptech.glide.q.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenericGlideImageSpecification<TModel> extends ImageSpecification {

	private final @Nullable f requestOptions;
	private final TModel url;

	public GenericGlideImageSpecification(TModel url) {
		this(url, (f) null);
	}

	public GenericGlideImageSpecification(TModel url, int errorResourceId) {
		this(url, new f().T(errorResourceId));
	}

	public GenericGlideImageSpecification(TModel url, @Nullable f requestOptions) {
		this.url = url;
		this.requestOptions = requestOptions;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Two specifications are equal when both request options and both models match; the
		// options may be the same reference or equal by equals(), and two null models also count
		// as equal.
		return other instanceof GenericGlideImageSpecification && (requestOptions == ((GenericGlideImageSpecification) other).requestOptions || (requestOptions != null && requestOptions.equals(((GenericGlideImageSpecification) other).requestOptions))) && ((url == null && ((GenericGlideImageSpecification) other).url == null) || (url != null && url.equals(((GenericGlideImageSpecification) other).url)));
	}

	public final @Nullable f getRequestOptions() {
		return requestOptions;
	}

	public final TModel getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		// Adds the superclass hash of the image options, so specifications that differ only in
		// alpha, tint or color filter usually hash differently.
		return super.hashCode() + (requestOptions != null ? requestOptions.hashCode() : 0) + (url != null ? url.hashCode() : 0);
	}

	/**
	 * Options from an extended target are applied first and this specification's own options
	 * second, so where both set the same option the specification's value is the one used.
	 */
	@Override
	public void startLoading(@NotNull Context context, @NotNull com.bumptech.glide.q.j.j<Drawable> target) {

		final i<Drawable> builder = b.t(context).c();

		if (target instanceof ExtendedTarget) {
			f adjustments = ((ExtendedTarget) target).getOptionsAdjustments();
			if (adjustments != null) {
				builder.a(adjustments);
			}
		}

		if (requestOptions != null) {
			builder.a(requestOptions);
		}

		builder.v0(url);

		// The target is wrapped so that alpha, tint and color filter are applied to every drawable
		// before the caller's target receives it.
		builder.q0(new ImageOptionsTarget(target, getImageOptions()));
	}

	@NotNull
	@Override
	public String toString() {
		return "GlideImageSpecification(" + url + ")";
	}
}
