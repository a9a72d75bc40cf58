package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the layout-direction-aware start margin and truncates the fraction, so 4.5 becomes 4. It
 * needs MarginLayoutParams, or the cast fails.
 */
final class CustomBindingAdapterKt$setLayoutMarginStartSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setLayoutMarginStartSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutMarginStartSpecification$1();

    CustomBindingAdapterKt$setLayoutMarginStartSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull ViewGroup.MarginLayoutParams receiver, float value) {
        j.f(receiver, "$receiver");
        receiver.setMarginStart((int) value);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((ViewGroup.MarginLayoutParams) receiver, ((Number) value).floatValue());
        return x.a;
    }
}
