/*
 * Convenience builders that wrap a color specification in an opacity wrapper, from a fixed
 * fraction, a fixed 0..255 alpha or a number specification.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;

public final class AlphaColorSpecificationKt {
    @NotNull
    public static final ColorSpecification withAlpha(@NotNull ColorSpecification colorSpecification, int value) {
        // The alpha becomes a fraction, so 51 turns into 0.2 and is scaled back to 51 when the
        // color is resolved.
        return new AlphaColorSpecification(colorSpecification, new FixedNumberSpecification(value / 255.0f));
    }

    @NotNull
    public static final ColorSpecification withOpacity(@NotNull ColorSpecification colorSpecification, float value) {
        return new AlphaColorSpecification(colorSpecification, new FixedNumberSpecification(value));
    }

    @NotNull
    public static final ColorSpecification withOpacity(@NotNull ColorSpecification colorSpecification,
            @NotNull NumberSpecification value) {
        return new AlphaColorSpecification(colorSpecification, value);
    }
}
