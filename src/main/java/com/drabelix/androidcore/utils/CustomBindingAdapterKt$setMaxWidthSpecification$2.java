package com.drabelix.androidcore.utils;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Caps the text view width in pixels, truncating the fraction. A null removes the cap by using
 * Integer.MAX_VALUE rather than leaving the earlier cap.
 */
final class CustomBindingAdapterKt$setMaxWidthSpecification$2 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setMaxWidthSpecification$2 INSTANCE = new CustomBindingAdapterKt$setMaxWidthSpecification$2();

    CustomBindingAdapterKt$setMaxWidthSpecification$2() {
        super(2);
    }

    public final void invoke(@NotNull TextView receiver, @Nullable Float value) {
        j.f(receiver, "$receiver");
        receiver.setMaxWidth(value != null ? (int) value.floatValue() : Integer.MAX_VALUE);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TextView) receiver, (Float) value);
        return x.a;
    }
}
