/*
 * A color specification that returns one fixed ARGB integer for every Context. Equality and hash
 * code depend only on that integer, and toString prints it as eight hex digits.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedColorSpecification extends ColorSpecification {
    private final int color;

    public FixedColorSpecification(int color) {
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    @Override
    @Nullable
    public Integer getColor(@NotNull Context context) {
        return color;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof FixedColorSpecification && color == ((FixedColorSpecification) o).color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    @Override
    @NotNull
    public String toString() {
        // The int is printed zero-padded as eight hex digits, with alpha first; opaque red
        // 0xFFFF0000 prints "#FFFF0000".
        return String.format("#%08X", color);
    }
}
