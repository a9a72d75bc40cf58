/*
 * Changes only a view's top padding through the relative setter, keeping current start, end and
 * bottom. setPaddingTopSpecification passes this setter to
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

final class CustomBindingAdapterKt$setPaddingTopSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPaddingTopSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPaddingTopSpecification$1();

    CustomBindingAdapterKt$setPaddingTopSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull View receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // With start 8, top 4, end 8, bottom 2 and value 6.6f, padding becomes 8, 6, 8, 2; null
        // re-applies top 4 and changes nothing.
        receiver.setPaddingRelative(receiver.getPaddingStart(),
                value != null ? (int) value.floatValue() : receiver.getPaddingTop(), receiver.getPaddingEnd(),
                receiver.getPaddingBottom());
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a View and the value a Float or null.
        invoke((View) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
