/*
 * Turns a ColorSpecification into a ColorImageSpecification. A null input gives null instead of a
 * wrapper.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.Nullable;

public final class ColorSpecificationKt {
    @Nullable
    public static final ColorImageSpecification toImageSpecification(@Nullable ColorSpecification specification) {
        return specification == null ? null : new ColorImageSpecification(specification);
    }
}
