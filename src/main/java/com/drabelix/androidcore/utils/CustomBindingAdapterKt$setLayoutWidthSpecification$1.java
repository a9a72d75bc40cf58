/*
 * Writes a width in whole pixels into layout params. setLayoutWidthSpecification hands this setter
 * to SpecificationSettersKt.setLayoutParamsSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setLayoutWidthSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setLayoutWidthSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutWidthSpecification$1();

    CustomBindingAdapterKt$setLayoutWidthSpecification$1() {
        super(2);
    }

    /**
     * The cast truncates toward zero: 300.7f gives width 300, and NaN gives 0.
     */
    public final void invoke(@NotNull ViewGroup.LayoutParams receiver, float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.width = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be a non-null Number; otherwise floatValue() throws.
        invoke((ViewGroup.LayoutParams) receiver, ((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
