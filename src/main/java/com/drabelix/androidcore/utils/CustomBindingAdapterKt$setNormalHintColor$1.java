/*
 * Applies an int color to StyleableTextInputLayout.setNormalHintColor. setNormalHintColor in
 * CustomBindingAdapterKt passes this setter to SpecificationSettersKt.setColorSpecification.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setNormalHintColor$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setNormalHintColor$1 INSTANCE = new CustomBindingAdapterKt$setNormalHintColor$1();

    CustomBindingAdapterKt$setNormalHintColor$1() {
        super(2);
    }

    /**
     * Null is replaced by 0 before the call, so the setter never sees a missing color.
     */
    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable Integer color) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setNormalHintColor(color != null ? color.intValue() : 0);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-null value that is not an Integer throws ClassCastException.
        invoke((StyleableTextInputLayout) receiver, (Integer) value);
        return Unit.INSTANCE;
    }
}
