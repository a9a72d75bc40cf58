/*
 * Applies an int color to StyleableTextInputLayout.setSelectedHintColor. setSelectedHintColor in
 * CustomBindingAdapterKt passes this setter to SpecificationSettersKt.setColorSpecification.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setSelectedHintColor$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setSelectedHintColor$1 INSTANCE = new CustomBindingAdapterKt$setSelectedHintColor$1();

    CustomBindingAdapterKt$setSelectedHintColor$1() {
        super(2);
    }

    /**
     * Null is replaced by 0, so the setter always gets an int.
     */
    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setSelectedHintColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a StyleableTextInputLayout and the value an Integer or null.
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return Unit.INSTANCE;
    }
}
