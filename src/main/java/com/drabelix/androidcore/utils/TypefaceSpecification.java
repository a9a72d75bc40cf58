/*
 * Abstract typeface source: the no-argument form must return one, while the context form may
 * return null.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public abstract class TypefaceSpecification {
    @NotNull
    abstract public Typeface getTypeface();

    @Nullable
    abstract public Typeface getTypeface(@NotNull Context context);
}
