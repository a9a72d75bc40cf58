/*
 * Keeps one shared holder for the current colour palette, opacity levels and typefaces, created
 * once when the class loads. Callers reach it through getInstance() and may swap any of the three
 * parts with the setters. The static opacity helpers read the holder's Opacity on every call, so a
 * later setOpacity changes what they return from then on.
 */
package com.drabelix.androidcore.utils.styling;

import androidx.core.graphics.ColorUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateColors {
    public static final Companion Companion = new Companion(null);
    @NotNull
    private ColorPalette colorPalette;
    /**
     * Built during static initialisation; every getInstance call returns this same object, and it
     * is never replaced.
     */
    private static final TemplateColors instanceInternal = new TemplateColors();
    @NotNull
    private Opacity opacity;
    @NotNull
    private TypefacePalette typefacePalette;

    @NotNull
    public final ColorPalette getColorPalette() {
        return this.colorPalette;
    }

    @NotNull
    public final Opacity getOpacity() {
        return this.opacity;
    }

    @NotNull
    public final TypefacePalette getTypefacePalette() {
        return this.typefacePalette;
    }

    /**
     * A null argument throws from the Kotlin intrinsic before the field changes, which keeps the
     * non-null promise of the getters.
     */
    public final void setColorPalette(@NotNull ColorPalette colorPalette) {
        Intrinsics.checkParameterIsNotNull(colorPalette, "<set-?>");
        this.colorPalette = colorPalette;
    }

    public final void setOpacity(@NotNull Opacity opacity) {
        Intrinsics.checkParameterIsNotNull(opacity, "<set-?>");
        this.opacity = opacity;
    }

    public final void setTypefacePalette(@NotNull TypefacePalette typefacePalette) {
        Intrinsics.checkParameterIsNotNull(typefacePalette, "<set-?>");
        this.typefacePalette = typefacePalette;
    }

    private TemplateColors() {
        this.colorPalette = new ColorPalette();
        this.opacity = new Opacity(0, 0, 0, 7, null);
        // Mask 7 gives the default alpha levels 64, 128 and 191, and mask 15 gives all four
        // default typefaces.
        this.typefacePalette = new TypefacePalette(null, null, null, null, 15, null);
    }

    @NotNull
    public static final TemplateColors getInstance() {
        return Companion.getInstance();
    }

    public static final int highOpacity(int color) {
        return Companion.highOpacity(color);
    }

    public static final int lowOpacity(int color) {
        return Companion.lowOpacity(color);
    }

    public static final int mediumOpacity(int color) {
        return Companion.mediumOpacity(color);
    }

    public static final int transparent(int color) {
        return Companion.transparent(color);
    }

    /**
     * Holds the real logic; the static methods on the outer class only forward to the single
     * Companion instance.
     */
    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final TemplateColors getInstance() {
            return TemplateColors.instanceInternal;
        }

        /**
         * Replaces only the alpha byte and keeps the RGB bits; for example 0xFF353535 with the
         * default high level of 191 (0xBF) becomes 0xBF353535.
         */
        public final int highOpacity(int color) {
            return ColorUtils.setAlphaComponent(color, getInstance().getOpacity().getHigh());
        }

        public final int lowOpacity(int color) {
            return ColorUtils.setAlphaComponent(color, getInstance().getOpacity().getLow());
        }

        /**
         * Lets the outer class construct the companion even though the no-argument constructor is
         * private; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int mediumOpacity(int color) {
            return ColorUtils.setAlphaComponent(color, getInstance().getOpacity().getMedium());
        }

        /**
         * Always sets alpha to 0 and does not read the Opacity levels.
         */
        public final int transparent(int color) {
            return ColorUtils.setAlphaComponent(color, 0);
        }
    }
}
