package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Applies the resolved typeface to a text input layout, which covers its hint and label text. A
 * null typeface is passed straight through.
 */
final class CustomBindingAdapterKt$setTypefaceSpecification$2 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setTypefaceSpecification$2 INSTANCE = new CustomBindingAdapterKt$setTypefaceSpecification$2();

    CustomBindingAdapterKt$setTypefaceSpecification$2() {
        super(2);
    }

    public final void invoke(@NotNull TextInputLayout receiver, @Nullable Typeface typeface) {
        j.f(receiver, "$receiver");
        receiver.setTypeface(typeface);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TextInputLayout) receiver, (Typeface) value);
        return x.a;
    }
}
