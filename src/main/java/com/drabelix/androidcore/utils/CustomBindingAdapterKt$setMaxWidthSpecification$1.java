/*
 * Caps an ImageView's width at a pixel value; the ImageView overload of setMaxWidthSpecification
 * uses this setter.
 */
package com.drabelix.androidcore.utils;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setMaxWidthSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setMaxWidthSpecification$1 INSTANCE = new CustomBindingAdapterKt$setMaxWidthSpecification$1();

    CustomBindingAdapterKt$setMaxWidthSpecification$1() {
        super(2);
    }

    /**
     * Null yields Integer.MAX_VALUE so the width is effectively uncapped; 180.9f caps it at 180.
     */
    public final void invoke(@NotNull ImageView receiver, @Nullable Float value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setMaxWidth(value != null ? (int) value.floatValue() : Integer.MAX_VALUE);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-Float value such as an Integer fails the cast here.
        invoke((ImageView) receiver, (Float) value);
        return Unit.INSTANCE;
    }
}
