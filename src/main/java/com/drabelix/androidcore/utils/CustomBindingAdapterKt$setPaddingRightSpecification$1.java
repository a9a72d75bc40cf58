/*
 * Changes only a view's absolute right padding, keeping the current left, top and bottom.
 * setPaddingRightSpecification passes this setter to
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

final class CustomBindingAdapterKt$setPaddingRightSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingRightSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingRightSpecification$1();

    CustomBindingAdapterKt$setPaddingRightSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Uses setPadding rather than the relative form. With left 5, top 3, right 5, bottom 3 and
        // value 9.7f, padding becomes 5, 3, 9, 3; null re-applies right 5.
        receiver.setPadding(receiver.getPaddingLeft(), receiver.getPaddingTop(),
                value != null ? (int) value.floatValue() : receiver.getPaddingRight(), receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be a Float or null for the cast to succeed.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
