/*
 * Changes only a view's absolute left padding, keeping the current top, right and bottom.
 * setPaddingLeftSpecification passes this setter to
 * SpecificationSettersKt.setDimensionSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setPaddingLeftSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingLeftSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingLeftSpecification$1();

    CustomBindingAdapterKt$setPaddingLeftSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Uses setPadding, so left stays on the left whatever the layout direction. With left 5,
        // top 3, right 5, bottom 3 and value 12.4f, padding becomes 12, 3, 5, 3.
        receiver.setPadding(value != null ? (int) value.floatValue() : receiver.getPaddingLeft(), receiver.getPaddingTop(),
                receiver.getPaddingRight(), receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-Float, non-null value fails the cast.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
