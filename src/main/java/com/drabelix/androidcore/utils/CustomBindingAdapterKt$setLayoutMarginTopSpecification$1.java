package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the top margin and truncates the fraction, so 16.2 becomes 16. The caller must supply
 * MarginLayoutParams, or the cast fails.
 */
final class CustomBindingAdapterKt$setLayoutMarginTopSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setLayoutMarginTopSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutMarginTopSpecification$1();

    CustomBindingAdapterKt$setLayoutMarginTopSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull ViewGroup.MarginLayoutParams receiver, float value) {
        j.f(receiver, "$receiver");
        receiver.topMargin = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((ViewGroup.MarginLayoutParams) receiver, ((Number) value).floatValue());
        return x.a;
    }
}
