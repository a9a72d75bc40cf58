/*
 * Sets a SeekBar's thumb drawable. setThumbSpecification passes this setter to
 * SpecificationSettersKt.setImageSpecification.
 */
package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setThumbSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setThumbSpecification$1 INSTANCE = new CustomBindingAdapterKt$setThumbSpecification$1();

    CustomBindingAdapterKt$setThumbSpecification$1() {
        super(2);
    }

    /**
     * The drawable, null included, goes to setThumb unchanged.
     */
    public final void invoke(@NotNull SeekBar receiver, @Nullable Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setThumb(drawable);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // The receiver must be a SeekBar and the value a Drawable or null.
        invoke((SeekBar) receiver, (Drawable) value);
        return Unit.INSTANCE;
    }
}
