package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Writes the width in pixels, truncating any fraction, so 12.7 becomes 12. The value is never
 * null, so the caller only calls it with a resolved dimension.
 */
final class CustomBindingAdapterKt$setLayoutWidthSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setLayoutWidthSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutWidthSpecification$1();

    CustomBindingAdapterKt$setLayoutWidthSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull ViewGroup.LayoutParams receiver, float value) {
        j.f(receiver, "$receiver");
        receiver.width = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((ViewGroup.LayoutParams) receiver, ((Number) value).floatValue());
        return x.a;
    }
}
