package com.drabelix.androidcore.utils;

import android.content.res.ColorStateList;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the text colors. A null list becomes a single -1 (opaque white) for all states instead of
 * the theme's default text color.
 */
final class CustomBindingAdapterKt$setTextColorSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setTextColorSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTextColorSpecification$1();

    CustomBindingAdapterKt$setTextColorSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull TextView receiver, @Nullable ColorStateList colorList) {
        j.f(receiver, "$receiver");
        receiver.setTextColor(colorList == null ? ColorStateList.valueOf(-1) : colorList);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TextView) receiver, (ColorStateList) value);
        return x.a;
    }
}
