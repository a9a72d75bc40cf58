/*
 * Applies a typeface to a TextView. setTextStyle passes this setter to
 * SpecificationSettersKt.setTypefaceSpecification.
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

final class CustomBindingAdapterKt$setTextStyle$1 extends Lambda implements Function2 {
    public static final CustomBindingAdapterKt$setTextStyle$1 INSTANCE = new CustomBindingAdapterKt$setTextStyle$1();

    CustomBindingAdapterKt$setTextStyle$1() {
        super(2);
    }

    /**
     * The typeface, including null, is forwarded unchanged; the body is identical to the
     * setTypefaceSpecification setter for TextView.
     */
    public final void invoke(@NotNull TextView receiver, @Nullable Typeface typeface) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTypeface(typeface);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        // A non-null value that is not a Typeface fails the cast.
        invoke((TextView) receiver, (Typeface) value);
        return Unit.INSTANCE;
    }
}
