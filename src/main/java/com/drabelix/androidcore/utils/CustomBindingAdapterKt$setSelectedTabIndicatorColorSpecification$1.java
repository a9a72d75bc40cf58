package com.drabelix.androidcore.utils;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.x;

/**
 * Sets the indicator under the selected tab. A null color falls back to -1, opaque white, so the
 * indicator is never hidden by this path.
 */
final class CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1 extends k implements p_2 {
    public static final CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1 INSTANCE = new CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1();

    CustomBindingAdapterKt$setSelectedTabIndicatorColorSpecification$1() {
        super(2);
    }

    public final void invoke(@NotNull TabLayout receiver, @Nullable Integer color) {
        j.f(receiver, "$receiver");
        receiver.setSelectedTabIndicatorColor(color != null ? color.intValue() : -1);
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        invoke((TabLayout) receiver, (Integer) value);
        return x.a;
    }
}
