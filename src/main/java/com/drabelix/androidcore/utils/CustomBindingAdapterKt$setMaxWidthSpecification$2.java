/*
 * Caps a TextView's width at a pixel value; the TextView overload of setMaxWidthSpecification uses
 * this setter.
 */
package com.drabelix.androidcore.utils;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setMaxWidthSpecification$2 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setMaxWidthSpecification$2 INSTANCE = new CustomBindingAdapterKt$setMaxWidthSpecification$2();

    CustomBindingAdapterKt$setMaxWidthSpecification$2() {
        super(2);
    }

    /**
     * Null maps to Integer.MAX_VALUE, leaving the width uncapped; 200.5f caps it at 200.
     */
    public final void invoke(@NotNull TextView receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setMaxWidth(value != null ? (int) value.floatValue() : Integer.MAX_VALUE);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a TextView and the value a Float or null.
        invoke((TextView) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
