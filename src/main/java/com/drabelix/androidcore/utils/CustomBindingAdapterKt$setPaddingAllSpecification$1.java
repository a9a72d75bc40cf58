/*
 * Sets equal padding on all four relative sides of a view. setPaddingAllSpecification passes this
 * setter to SpecificationSettersKt.setDimensionSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setPaddingAllSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingAllSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingAllSpecification$1();

    CustomBindingAdapterKt$setPaddingAllSpecification$1() {
        super(2);
    }

    /**
     * A null value skips the call entirely, so every side keeps its current padding.
     */
    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        if (value != null) {
            // Truncated once and reused for all four sides: 10.8f sets start, top, end and bottom
            // each to 10.
            int padding = (int) value.floatValue();
            receiver.setPaddingRelative(padding, padding, padding, padding);
        }
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be a Float or null; other Number types fail the cast.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
