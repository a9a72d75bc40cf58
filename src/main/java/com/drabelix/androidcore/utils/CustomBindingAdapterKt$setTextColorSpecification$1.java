/*
 * Sets a TextView's text colors from a state list. setTextColorSpecification passes this setter to
 * SpecificationSettersKt.setColorListSpecification.
 */
package com.drabelix.androidcore.utils;

import android.content.res.ColorStateList;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CustomBindingAdapterKt$setTextColorSpecification$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setTextColorSpecification$1 INSTANCE = new CustomBindingAdapterKt$setTextColorSpecification$1();

    CustomBindingAdapterKt$setTextColorSpecification$1() {
        super(2);
    }

    /**
     * A null list is replaced by ColorStateList.valueOf(-1), a list holding that single color for
     * every state, so the text never gets a null list.
     */
    public final void invoke(@NotNull TextView receiver, @Nullable ColorStateList colorList) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTextColor(colorList == null ? ColorStateList.valueOf(-1) : colorList);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-null value that is not a ColorStateList fails the cast.
        invoke((TextView) receiver, (ColorStateList) value);
        return Unit.INSTANCE;
    }
}
