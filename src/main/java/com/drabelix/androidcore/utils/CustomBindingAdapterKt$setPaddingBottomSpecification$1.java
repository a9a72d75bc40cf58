/*
 * Changes only a view's bottom padding and re-passes its current relative start, top and end.
 * setPaddingBottomSpecification passes this setter to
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

final class CustomBindingAdapterKt$setPaddingBottomSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingBottomSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingBottomSpecification$1();

    CustomBindingAdapterKt$setPaddingBottomSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // With start 8, top 4, end 8, bottom 2 and value 16.5f, padding becomes 8, 4, 8, 16. A
        // null value re-applies bottom 2, so nothing changes.
        receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(), receiver.getPaddingEnd(),
                value != null ? (int) value.floatValue() : receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // Only Float or null values pass the cast.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
