/*
 * Sets the drawable shown behind a Spinner's popup. The ImageSpecification overload of
 * setPopupBackgroundSpecification passes this setter to
 * SpecificationSettersKt.setImageSpecification.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.widget.Spinner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setPopupBackgroundSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setPopupBackgroundSpecification$1 INSTANCE = new CustomBindingAdapterKt$setPopupBackgroundSpecification$1();

    CustomBindingAdapterKt$setPopupBackgroundSpecification$1() {
        super(2);
    }

    /**
     * A null drawable is forwarded as is to setPopupBackgroundDrawable.
     */
    public final void invoke(@NotNull Spinner receiver, @Nullable Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setPopupBackgroundDrawable(drawable);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a Spinner and the value a Drawable or null.
        invoke((Spinner) receiver, (Drawable) value);
        return Unit.INSTANCE;
    }
}
