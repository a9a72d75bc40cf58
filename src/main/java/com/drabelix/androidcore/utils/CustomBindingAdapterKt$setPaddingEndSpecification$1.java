package com.drabelix.androidcore.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Changes only the end padding, using the relative setter so start and end follow the layout
 * direction. A null keeps the current end, and a fraction is truncated.
 */
final class CustomBindingAdapterKt$setPaddingEndSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setPaddingEndSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingEndSpecification$1();

    CustomBindingAdapterKt$setPaddingEndSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        j.f(receiver, "$receiver");
        receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(),
                value != null ? (int) value.floatValue() : receiver.getPaddingEnd(), receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((View) receiver, (Float) value);
        return x.a;
    }
}
