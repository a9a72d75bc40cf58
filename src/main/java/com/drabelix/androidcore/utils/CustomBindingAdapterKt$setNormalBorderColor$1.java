package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the unfocused border color. A null color becomes 0, a fully transparent value, rather than
 * keeping the previous color.
 */
final class CustomBindingAdapterKt$setNormalBorderColor$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setNormalBorderColor$1 INSTANCE = new CustomBindingAdapterKt$setNormalBorderColor$1();

    CustomBindingAdapterKt$setNormalBorderColor$1() {
        super(2);
    }

    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        j.f(receiver, "$receiver");
        receiver.setNormalBorderColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return x.a;
    }
}
