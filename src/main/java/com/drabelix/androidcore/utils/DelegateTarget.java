/*
 * Glide view target that passes every drawable it receives to one setter supplied by the caller
 * instead of assigning it to the view. That covers the loaded resource, the error drawable, and
 * the placeholders used while loading and after clearing. It also carries optional RequestOptions
 * adjustments through ExtendedTarget and keeps the Glide request under a tag id the caller
 * chooses.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelegateTarget<TView extends View> extends CustomViewTarget<TView, Drawable> implements ExtendedTarget<Drawable> {

    @Nullable
    private final RequestOptions optionsAdjustments;
    private final Function2<TView, Drawable, Unit> setter;

    @SuppressWarnings("unchecked")
    public DelegateTarget(@NotNull TView view, int tagId, @Nullable RequestOptions optionsAdjustments,
            @NotNull Function2<? super TView, ? super Drawable, Unit> setter) {
        super(view);
        this.optionsAdjustments = optionsAdjustments;
        // The double cast narrows the wildcard function type to the exact view and drawable types.
        // It is unchecked, but it holds because the setter accepts supertypes of both.
        this.setter = (Function2<TView, Drawable, Unit>) (Function2) setter;
        // Glide stores its request in the view tag under this id rather than under the view's
        // default tag.
        useTagId(tagId);
    }

    @Override
    @Nullable
    public RequestOptions getOptionsAdjustments() {
        return optionsAdjustments;
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        setter.invoke(view, resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable and the placeholders can be null, so the setter has to accept null.
        setter.invoke(view, errorDrawable);
    }

    @Override
    protected void onResourceLoading(@Nullable Drawable placeholder) {
        setter.invoke(view, placeholder);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        setter.invoke(view, placeholder);
    }

}
