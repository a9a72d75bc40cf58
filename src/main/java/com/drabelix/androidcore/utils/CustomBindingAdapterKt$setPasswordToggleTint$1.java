/*
 * Applies a color state list to the password visibility toggle of a StyleableTextInputLayout.
 * setPasswordToggleTint passes this setter to SpecificationSettersKt.setColorListSpecification.
 */
package com.drabelix.androidcore.utils;

import android.content.res.ColorStateList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setPasswordToggleTint$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPasswordToggleTint$1 INSTANCE = new CustomBindingAdapterKt$setPasswordToggleTint$1();

    CustomBindingAdapterKt$setPasswordToggleTint$1() {
        super(2);
    }

    /**
     * The list is forwarded unchanged, including null; no default color is substituted here,
     * unlike the int color setters.
     */
    public final void invoke(@NotNull StyleableTextInputLayout receiver, @Nullable ColorStateList colorList) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setPasswordVisibilityToggleTintList(colorList);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-null value that is not a ColorStateList throws ClassCastException.
        invoke((StyleableTextInputLayout) receiver, (ColorStateList) value);
        return Unit.INSTANCE;
    }
}
