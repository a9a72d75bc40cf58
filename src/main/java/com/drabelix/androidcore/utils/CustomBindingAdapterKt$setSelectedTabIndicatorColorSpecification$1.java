/*
 * Sets the color of a TabLayout's selected-tab indicator.
 * setSelectedTabIndicatorColorSpecification passes this setter to
 * SpecificationSettersKt.setColorSpecification.
 */
package com.drabelix.androidcore.utils;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1 INSTANCE = new CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1();

    CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1() {
        super(2);
    }

    /**
     * A null color is replaced by -1, not 0 as in the StyleableTextInputLayout color setters, so
     * the indicator color differs between the two defaults.
     */
    public final void invoke(@NotNull TabLayout receiver, @Nullable Integer color) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setSelectedTabIndicatorColor(color != null ? color.intValue() : -1);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The value must be an Integer or null; the receiver must be a TabLayout.
        invoke((TabLayout) receiver, (Integer) value);
        return Unit.INSTANCE;
    }
}
