/*
 * Writes a top margin in whole pixels into margin layout params. setLayoutMarginTopSpecification
 * passes this setter to SpecificationSettersKt.setLayoutParamsSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setLayoutMarginTopSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setLayoutMarginTopSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutMarginTopSpecification$1();

    CustomBindingAdapterKt$setLayoutMarginTopSpecification$1() {
        super(2);
    }

    /**
     * The topMargin field is assigned directly, with truncation toward zero: 4.99f becomes 4.
     */
    public final void invoke(@NotNull ViewGroup.MarginLayoutParams receiver, float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.topMargin = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // Any non-null Number is accepted; null throws NullPointerException at floatValue().
        invoke((ViewGroup.MarginLayoutParams) receiver, ((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
