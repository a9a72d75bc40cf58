package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the unfocused hint color. A null color becomes 0, fully transparent, rather than restoring
 * any earlier hint color.
 */
final class CustomBindingAdapterKt$setNormalHintColor$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setNormalHintColor$1 INSTANCE = new CustomBindingAdapterKt$setNormalHintColor$1();

    CustomBindingAdapterKt$setNormalHintColor$1() {
        super(2);
    }

    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        j.f(receiver, "$receiver");
        receiver.setNormalHintColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return x.a;
    }
}
