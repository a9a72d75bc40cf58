package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Mapping to convert a particular screen size to the given spec. */
public abstract class DimensionSpecification {
    /**
     * The base returns null, meaning no dimension; subclasses override this.
     */
    @Nullable
    public Float getDimension(@NotNull Context context) {
        return null;
    }
}
