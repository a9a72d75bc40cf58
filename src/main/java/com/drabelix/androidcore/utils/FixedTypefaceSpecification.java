/*
 * Wraps one non-null Typeface and returns it from both the context-free and the Context-taking
 * getters, so the Context never changes the result. Equality and hash code delegate to the
 * Typeface itself.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedTypefaceSpecification extends TypefaceSpecification {
    @NotNull
    private final Typeface value;

    public FixedTypefaceSpecification(@NotNull Typeface value) {
        // The base constructor takes no arguments; the only state lives in this class.
        super();
        this.value = value;
    }

    @NotNull
    public final Typeface getValue() {
        return value;
    }

    @Override
    @NotNull
    public Typeface getTypeface() {
        return value;
    }

    @Override
    @Nullable
    public Typeface getTypeface(@NotNull Context context) {
        return value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality relies on Typeface.equals, with value non-null by the constructor's contract.
        return o instanceof FixedTypefaceSpecification && value.equals(((FixedTypefaceSpecification) o).value);
    }

    @Override
    public int hashCode() {
        // This matches equals because both use only the wrapped Typeface.
        return value.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "FixedTypefaceSpecification(" + value + ")";
    }
}
