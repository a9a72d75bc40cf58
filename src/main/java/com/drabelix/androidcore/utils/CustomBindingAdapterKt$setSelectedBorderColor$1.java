/*
 * Applies an int color to StyleableTextInputLayout.setSelectedBorderColor. setSelectedBorderColor
 * in CustomBindingAdapterKt passes this setter to SpecificationSettersKt.setColorSpecification.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setSelectedBorderColor$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setSelectedBorderColor$1 INSTANCE = new CustomBindingAdapterKt$setSelectedBorderColor$1();

    CustomBindingAdapterKt$setSelectedBorderColor$1() {
        super(2);
    }

    /**
     * A null color becomes 0, matching the normal-border setter's default.
     */
    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setSelectedBorderColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be an Integer or null; anything else fails the cast.
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return Unit.INSTANCE;
    }
}
