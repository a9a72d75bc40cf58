/*
 * Sets a view's background drawable as a stateless two-argument function object. The
 * ImageSpecification overload of setBackgroundSpecification hands it to
 * SpecificationSettersKt.setImageSpecification.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setBackgroundSpecification$1 extends Lambda implements Function2 {
    /**
     * The class holds no fields, so this one shared instance serves every call.
     */
    public static final CustomBindingAdapterKt$setBackgroundSpecification$1 INSTANCE = new CustomBindingAdapterKt$setBackgroundSpecification$1();

    CustomBindingAdapterKt$setBackgroundSpecification$1() {
        super(2);
    }

    /**
     * A null drawable is forwarded as is, which leaves the view with no background.
     */
    public final void invoke(@NotNull View receiver, @Nullable Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setBackground(drawable);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The casts throw ClassCastException if the receiver is not a View or a non-null value is
        // not a Drawable; the result is always Unit.INSTANCE.
        invoke((View) receiver, (Drawable) value);
        return Unit.INSTANCE;
    }
}
