/*
 * Writes a bottom margin in whole pixels into margin layout params.
 * setLayoutMarginBottomSpecification passes this setter to
 * SpecificationSettersKt.setLayoutParamsSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setLayoutMarginBottomSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setLayoutMarginBottomSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutMarginBottomSpecification$1();

    CustomBindingAdapterKt$setLayoutMarginBottomSpecification$1() {
        super(2);
    }

    /**
     * The field is assigned directly, and the cast truncates toward zero: 12.8f gives a bottom
     * margin of 12.
     */
    public final void invoke(@NotNull ViewGroup.MarginLayoutParams receiver, float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.bottomMargin = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be MarginLayoutParams and the value a non-null Number, or the cast or
        // unboxing throws.
        invoke((ViewGroup.MarginLayoutParams) receiver, ((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
