/*
 * Applies a typeface to a TextView. The TextView overload of setTypefaceSpecification passes this
 * setter to SpecificationSettersKt.setTypefaceSpecification.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setTypefaceSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setTypefaceSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTypefaceSpecification$1();

    CustomBindingAdapterKt$setTypefaceSpecification$1() {
        super(2);
    }

    /**
     * Null is forwarded to setTypeface as is; no default typeface is chosen here.
     */
    public final void invoke(@NotNull TextView receiver, @Nullable Typeface typeface) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTypeface(typeface);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The casts require a TextView receiver and a Typeface or null value.
        invoke((TextView) receiver, (Typeface) value);
        return Unit.INSTANCE;
    }
}
