/*
 * Narrows the generic Glide specification to string models and passes each constructor through
 * unchanged. toString reads the model through the getter and prints the same text as the parent's
 * version.
 */
package com.drabelix.androidcore.utils;

import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

public final class GlideImageSpecification extends GenericGlideImageSpecification<String> {

	public GlideImageSpecification(@NotNull String url) {
		super(url);
	}

	public GlideImageSpecification(@NotNull String url, int errorResourceId) {
		super(url, errorResourceId);
	}

	public GlideImageSpecification(@NotNull String url, @NotNull RequestOptions requestOptions) {
		super(url, requestOptions);
	}

	@NotNull
	@Override
	public String toString() {
		return "GlideImageSpecification(" + getUrl() + ")";
	}
}
