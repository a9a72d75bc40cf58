/*
 * Changes only a view's relative end padding, reading back the other three sides.
 * setPaddingEndSpecification passes this setter to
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

final class CustomBindingAdapterKt$setPaddingEndSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingEndSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingEndSpecification$1();

    CustomBindingAdapterKt$setPaddingEndSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // With start 8, top 4, end 8, bottom 2 and value 20.9f, padding becomes 8, 4, 20, 2; null
        // keeps end 8 by passing it back.
        receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(),
                value != null ? (int) value.floatValue() : receiver.getPaddingEnd(), receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a View and the value a Float or null.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
