package com.drabelix.androidcore.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Changes only the bottom padding and re-reads the other three sides from the view. A null value
 * keeps the current bottom, and a fraction is truncated.
 */
final class CustomBindingAdapterKt$setPaddingBottomSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setPaddingBottomSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingBottomSpecification$1();

    CustomBindingAdapterKt$setPaddingBottomSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        j.f(receiver, "$receiver");
        receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(), receiver.getPaddingEnd(),
                value != null ? (int) value.floatValue() : receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((View) receiver, (Float) value);
        return x.a;
    }
}
