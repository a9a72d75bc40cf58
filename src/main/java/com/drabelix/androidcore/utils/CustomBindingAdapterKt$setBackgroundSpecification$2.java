package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets a view background resolved from a color specification. A null drawable removes the
 * background.
 */
final class CustomBindingAdapterKt$setBackgroundSpecification$2 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setBackgroundSpecification$2 INSTANCE = new CustomBindingAdapterKt$setBackgroundSpecification$2();

    CustomBindingAdapterKt$setBackgroundSpecification$2() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Drawable drawable) {
        j.f(receiver, "$receiver");
        receiver.setBackground(drawable);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((View) receiver, (Drawable) value);
        return x.a;
    }
}
