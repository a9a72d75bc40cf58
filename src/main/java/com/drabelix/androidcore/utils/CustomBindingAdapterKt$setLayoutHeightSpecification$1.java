/*
 * Writes a height in whole pixels into layout params. setLayoutHeightSpecification hands this
 * setter to SpecificationSettersKt.setLayoutParamsSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setLayoutHeightSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setLayoutHeightSpecification$1 INSTANCE = new CustomBindingAdapterKt$setLayoutHeightSpecification$1();

    CustomBindingAdapterKt$setLayoutHeightSpecification$1() {
        super(2);
    }

    /**
     * The int cast truncates toward zero, so 120.9f gives height 120 and -1.5f gives -1.
     */
    public final void invoke(@NotNull ViewGroup.LayoutParams receiver, float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.height = (int) value;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be a non-null Number of any kind; a null value makes floatValue() throw
        // NullPointerException.
        invoke((ViewGroup.LayoutParams) receiver, ((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
