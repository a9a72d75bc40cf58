/*
 * Wraps another color specification and replaces its alpha channel with an opacity taken from a
 * number specification, resolving both against a Context when the color is requested. If either
 * lookup returns null, the whole result is null. Equality and hashing depend on the source and
 * opacity pair.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlphaColorSpecification extends ColorSpecification {
    @NotNull
    private final ColorSpecification source;
    @NotNull
    private final NumberSpecification opacity;

    public AlphaColorSpecification(@NotNull ColorSpecification source, @NotNull NumberSpecification opacity) {
        super();
        this.source = source;
        this.opacity = opacity;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof AlphaColorSpecification) {
            AlphaColorSpecification specification = (AlphaColorSpecification) other;
            return this.source.equals(specification.source) && this.opacity.equals(specification.opacity);
        }
        return false;
    }

    @Override
    @Nullable
    public Integer getColor(@NotNull Context context) {
        Integer color = source.getColor(context);
        if (color == null) {
            return null;
        }
        Float opacityValue = opacity.getFloat(context);
        if (opacityValue == null) {
            return null;
        }
        // Opacity is a fraction scaled to 0..255 and rounded, so 0.5 gives 127.5, which rounds to
        // 128 and becomes the alpha byte while the source's RGB bits stay unchanged. Fractions
        // outside 0..1 give an alpha outside 0..255, which setAlphaComponent rejects.
        return ColorUtils.setAlphaComponent(color, MathKt.roundToInt(opacityValue * 255.0f));
    }

    @NotNull
    public final NumberSpecification getOpacity() {
        return opacity;
    }

    @NotNull
    public final ColorSpecification getSource() {
        return source;
    }

    @Override
    public int hashCode() {
        return source.hashCode() + opacity.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return opacity + "* " + source;
    }
}
