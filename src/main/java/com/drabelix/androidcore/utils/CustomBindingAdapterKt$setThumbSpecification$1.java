package com.drabelix.androidcore.utils;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Replaces the seek bar thumb with the loaded drawable. A null drawable is passed on as is rather
 * than keeping the previous thumb.
 */
final class CustomBindingAdapterKt$setThumbSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setThumbSpecification$1 INSTANCE = new CustomBindingAdapterKt$setThumbSpecification$1();

    CustomBindingAdapterKt$setThumbSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull SeekBar receiver, @Nullable Drawable drawable) {
        j.f(receiver, "$receiver");
        receiver.setThumb(drawable);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((SeekBar) receiver, (Drawable) value);
        return x.a;
    }
}
