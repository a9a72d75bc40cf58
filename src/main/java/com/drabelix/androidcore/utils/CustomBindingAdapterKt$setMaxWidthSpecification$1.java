package com.drabelix.androidcore.utils;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Caps the image width in pixels, truncating the fraction. A null value lifts the cap to
 * Integer.MAX_VALUE instead of keeping the old limit.
 */
final class CustomBindingAdapterKt$setMaxWidthSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setMaxWidthSpecification$1 INSTANCE = new CustomBindingAdapterKt$setMaxWidthSpecification$1();

    CustomBindingAdapterKt$setMaxWidthSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull ImageView receiver, @Nullable Float value) {
        j.f(receiver, "$receiver");
        receiver.setMaxWidth(value != null ? (int) value.floatValue() : Integer.MAX_VALUE);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((ImageView) receiver, (Float) value);
        return x.a;
    }
}
