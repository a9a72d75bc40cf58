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
 * Applies the resolved typeface to a plain text view. A null typeface is passed straight through,
 * so it is not ignored here.
 */
final class CustomBindingAdapterKt$setTypefaceSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setTypefaceSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTypefaceSpecification$1();

    CustomBindingAdapterKt$setTypefaceSpecification$1() {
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
