package com.drabelix.androidcore.utils;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * The size is in raw pixels. A null value re-applies the current size, so the text size stays
 * unchanged.
 */
final class CustomBindingAdapterKt$setTextSizeSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setTextSizeSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTextSizeSpecification$1();

    CustomBindingAdapterKt$setTextSizeSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull TextView receiver, @Nullable Float value) {
        j.f(receiver, "$receiver");
        // Unit 0 is raw pixels
        receiver.setTextSize(0, value != null ? value.floatValue() : receiver.getTextSize());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TextView) receiver, (Float) value);
        return x.a;
    }
}
