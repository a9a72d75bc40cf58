/*
 * Image whose drawable is a solid ColorDrawable in the color that a ColorSpecification resolves
 * for a Context. The int constructor wraps a plain color in a FixedColorSpecification.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorImageSpecification extends ImageSpecification {
    @NotNull
    private final ColorSpecification specification;

    public ColorImageSpecification(@NotNull ColorSpecification specification) {
        super();
        this.specification = specification;
    }

    public ColorImageSpecification(int color) {
        this(new FixedColorSpecification(color));
    }

    @NotNull
    public final ColorSpecification getSpecification() {
        return specification;
    }

    /**
     * Only a FixedColorSpecification gives a color without a Context; any other specification
     * reports 0.
     */
    public final int getColor() {
        return specification instanceof FixedColorSpecification ? ((FixedColorSpecification) specification).getColor() : 0;
    }

    @Override
    @Nullable
    public Drawable getImmediateDrawable(@NotNull Context context) {
        Integer color = specification.getColor(context);
        // When the specification resolves to null, this returns no drawable at all rather than a
        // transparent one.
        return color != null ? new ColorDrawable(color) : null;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equality needs equal specifications and a passing superclass check. hashCode uses only
        // the specification, which stays consistent because equal objects always have equal
        // specifications.
        return other instanceof ColorImageSpecification
                && specification.equals(((ColorImageSpecification) other).specification)
                && super.equals(other);
    }

    @Override
    public int hashCode() {
        return specification.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ColorImageSpecification(" + specification + ")";
    }
}
