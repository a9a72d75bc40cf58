/*
 * Holds seven packed ARGB colour ints for a UI theme: primary, secondary, tertiary, two text
 * colours, accent and background. A palette can be built from ints, from colour strings parsed by
 * Color.parseColor, or with no arguments from a fixed dark set. Every field is final, so changing
 * a colour means building a new palette and handing it to TemplateColors.setColorPalette.
 */
package com.drabelix.androidcore.utils.styling;

import android.graphics.Color;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPalette implements Serializable {
    private final int accent;
    private final int background;
    private final int primary;
    private final int secondary;
    private final int tertiary;
    private final int textPrimary;
    private final int textSecondary;

    public final int getAccent() {
        return this.accent;
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getPrimary() {
        return this.primary;
    }

    public final int getSecondary() {
        return this.secondary;
    }

    public final int getTertiary() {
        return this.tertiary;
    }

    public final int getTextPrimary() {
        return this.textPrimary;
    }

    public final int getTextSecondary() {
        return this.textSecondary;
    }

    public ColorPalette(int primary, int secondary, int tertiary, int textPrimary, int textSecondary, int accent, int background) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accent = accent;
        this.background = background;
    }

    /**
     * Null-checks a string through the Kotlin intrinsic, which names the parameter in its
     * exception, then returns the same string so the check can sit inside the this(...) call,
     * which must be the constructor's first statement.
     */
    @NotNull
    private static String checkParameter(@NotNull String value, @NotNull String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
        return value;
    }

    /**
     * Each string is null-checked and then parsed in the same order the int constructor expects; a
     * null throws first, and a string Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    public ColorPalette(@NotNull String primary, @NotNull String secondary, @NotNull String tertiary, @NotNull String textPrimary, @NotNull String textSecondary, @NotNull String accent, @NotNull String background) {
        this(Color.parseColor(checkParameter(primary, "primary")), Color.parseColor(checkParameter(secondary, "secondary")), Color.parseColor(checkParameter(tertiary, "tertiary")), Color.parseColor(checkParameter(textPrimary, "textPrimary")), Color.parseColor(checkParameter(textSecondary, "textSecondary")), Color.parseColor(checkParameter(accent, "accent")), Color.parseColor(checkParameter(background, "background")));
    }

    public ColorPalette() {
        // Six-digit hex codes parse with full alpha, so "#353535" becomes 0xFF353535 and every
        // default colour is opaque.
        this("#353535", "#4C4C4C", "#656565", "#FFFFFF", "#FFFFFF", "#CC568A", "#242424");
    }
}
