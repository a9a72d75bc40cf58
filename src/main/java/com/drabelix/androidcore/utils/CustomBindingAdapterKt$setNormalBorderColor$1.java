/*
 * Applies an int color to StyleableTextInputLayout.setNormalBorderColor. setNormalBorderColor in
 * CustomBindingAdapterKt passes this setter to SpecificationSettersKt.setColorSpecification.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setNormalBorderColor$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setNormalBorderColor$1 INSTANCE = new CustomBindingAdapterKt$setNormalBorderColor$1();

    CustomBindingAdapterKt$setNormalBorderColor$1() {
        super(2);
    }

    /**
     * A null color becomes 0, so the layout's setter always receives a plain int.
     */
    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setNormalBorderColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be an Integer or null; other types fail the cast.
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return Unit.INSTANCE;
    }
}
