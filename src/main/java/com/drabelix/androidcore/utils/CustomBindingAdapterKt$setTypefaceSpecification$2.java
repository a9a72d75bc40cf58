/*
 * Applies a typeface to a material TextInputLayout. The TextInputLayout overload of
 * setTypefaceSpecification passes this setter to SpecificationSettersKt.setTypefaceSpecification.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setTypefaceSpecification$2 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setTypefaceSpecification$2 INSTANCE = new CustomBindingAdapterKt$setTypefaceSpecification$2();

    CustomBindingAdapterKt$setTypefaceSpecification$2() {
        super(2);
    }

    /**
     * The typeface, including null, is forwarded unchanged to TextInputLayout.setTypeface.
     */
    public final void invoke(@NotNull TextInputLayout receiver, @Nullable Typeface typeface) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTypeface(typeface);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A receiver that is not a TextInputLayout, or a non-Typeface value, fails the cast.
        invoke((TextInputLayout) receiver, (Typeface) value);
        return Unit.INSTANCE;
    }
}
