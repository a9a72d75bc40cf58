package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the focused border color. A null color becomes 0, fully transparent, rather than keeping
 * the previous focused color.
 */
final class CustomBindingAdapterKt$setSelectedBorderColor$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setSelectedBorderColor$1 INSTANCE = new CustomBindingAdapterKt$setSelectedBorderColor$1();

    CustomBindingAdapterKt$setSelectedBorderColor$1() {
        super(2);
    }

    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        j.f(receiver, "$receiver");
        receiver.setSelectedBorderColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return x.a;
    }
}
