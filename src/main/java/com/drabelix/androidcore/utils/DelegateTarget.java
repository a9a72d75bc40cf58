package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.q.f;
import com.bumptech.glide.q.j.d;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.x;

public final class DelegateTarget<TView extends View> extends d<TView, Drawable> implements ExtendedTarget<Drawable> {

    @Nullable
    private final f optionsAdjustments;
    private final p_2<TView, Drawable, x> setter;

    @SuppressWarnings("unchecked")
    public DelegateTarget(@NotNull TView view, int tagId, @Nullable f optionsAdjustments,
            @NotNull p_2<? super TView, ? super Drawable, x> setter) {
        super(view);
        this.optionsAdjustments = optionsAdjustments;
        // The setter is cast to the exact view type, which is safe to call because it accepts any
        // supertype.
        this.setter = (p_2<TView, Drawable, x>) (p_2) setter;
        // Glide stores its request under this tag id, so the view's default tag stays free for
        // other uses.
        useTagId(tagId);
    }

    @Override
    @Nullable
    public f getOptionsAdjustments() {
        return optionsAdjustments;
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable com.bumptech.glide.q.k.b<? super Drawable> transition) {
        // Ready, failed, loading and cleared all go through the one setter, so the view always
        // shows the latest drawable.
        setter.invoke(view, resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable may be null, so the setter has to accept null.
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
