/*
 * Sets a TextView's text size in raw pixels. setTextSizeSpecification passes this setter to
 * SpecificationSettersKt.setDimensionSpecification.
 */
package com.drabelix.androidcore.utils;

import android.util.TypedValue;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setTextSizeSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setTextSizeSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTextSizeSpecification$1();

    CustomBindingAdapterKt$setTextSizeSpecification$1() {
        super(2);
    }

    /**
     * The unit is pixels, so 42.0f gives exactly 42 px with no scaling. A null value re-applies
     * getTextSize(), which is already in pixels, so the size stays the same.
     */
    public final void invoke(@NotNull TextView receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTextSize(TypedValue.COMPLEX_UNIT_PX, value != null ? value.floatValue() : receiver.getTextSize());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // Only Float or null values pass the cast.
        invoke((TextView) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
