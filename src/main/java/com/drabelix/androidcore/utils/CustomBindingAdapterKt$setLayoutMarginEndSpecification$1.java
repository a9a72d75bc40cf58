/*
 * Sets a relative end margin in whole pixels on margin layout params.
 * setLayoutMarginEndSpecification passes this setter to
 * SpecificationSettersKt.setLayoutParamsSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setLayoutMarginEndSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setLayoutMarginEndSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutMarginEndSpecification$1();

    CustomBindingAdapterKt$setLayoutMarginEndSpecification$1() {
        super(2);
    }

    /**
     * Uses setMarginEnd rather than a field, so the margin follows layout direction; 16.9f
     * truncates to 16.
     */
    public final void invoke(@NotNull ViewGroup.MarginLayoutParams receiver, float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setMarginEnd((int) value);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A receiver that is not MarginLayoutParams fails the cast; a null value throws on
        // floatValue().
        invoke((ViewGroup.MarginLayoutParams) receiver, ((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
