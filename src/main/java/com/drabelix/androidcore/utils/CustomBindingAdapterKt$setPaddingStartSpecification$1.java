/*
 * Changes only a view's relative start padding, reading back the other three relative sides.
 * setPaddingStartSpecification passes this setter to
 * SpecificationSettersKt.setDimensionSpecification.
 */
package com.drabelix.androidcore.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setPaddingStartSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingStartSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingStartSpecification$1();

    CustomBindingAdapterKt$setPaddingStartSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Uses setPaddingRelative, so start follows layout direction. With start 8, top 4, end 8,
        // bottom 2 and value 24.2f, padding becomes 24, 4, 8, 2.
        receiver.setPaddingRelative(value != null ? (int) value.floatValue() : receiver.getPaddingStart(),
                receiver.getPaddingTop(), receiver.getPaddingEnd(), receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // Other Number types such as Integer fail the Float cast.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
