package com.drabelix.androidcore.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Applies a typeface for the text style. A null typeface is passed straight to the view rather
 * than keeping the current one.
 */
final class CustomBindingAdapterKt$setTextStyle$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setTextStyle$1 INSTANCE = new CustomBindingAdapterKt$setTextStyle$1();

    CustomBindingAdapterKt$setTextStyle$1() {
        super(2);
    }

    public final void invoke(@NotNull TextView receiver, @Nullable Typeface typeface) {
        j.f(receiver, "$receiver");
        receiver.setTypeface(typeface);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TextView) receiver, (Typeface) value);
        return x.a;
    }
}
