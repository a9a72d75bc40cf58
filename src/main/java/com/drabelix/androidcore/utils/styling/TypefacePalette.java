/*
 * Holds four typefaces, one each for normal, bold, italic and bold italic text. The four-argument
 * constructor takes them as given after null checks. The masked constructor swaps chosen slots for
 * styles of Typeface.DEFAULT, and the no-argument one uses the default for all four.
 */
package com.drabelix.androidcore.utils.styling;

import android.graphics.Typeface;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypefacePalette implements Serializable {
    @NotNull
    private final Typeface bold;
    @NotNull
    private final Typeface boldItalic;
    @NotNull
    private final Typeface italic;
    @NotNull
    private final Typeface normal;

    @NotNull
    public final Typeface getBold() {
        return this.bold;
    }

    @NotNull
    public final Typeface getBoldItalic() {
        return this.boldItalic;
    }

    @NotNull
    public final Typeface getItalic() {
        return this.italic;
    }

    @NotNull
    public final Typeface getNormal() {
        return this.normal;
    }

    /**
     * A null argument throws before any field is assigned, so a palette never holds a null
     * typeface.
     */
    public TypefacePalette(@NotNull Typeface normal, @NotNull Typeface bold, @NotNull Typeface italic, @NotNull Typeface boldItalic) {
        Intrinsics.checkParameterIsNotNull(normal, "normal");
        Intrinsics.checkParameterIsNotNull(bold, "bold");
        Intrinsics.checkParameterIsNotNull(italic, "italic");
        Intrinsics.checkParameterIsNotNull(boldItalic, "boldItalic");
        this.normal = normal;
        this.bold = bold;
        this.italic = italic;
        this.boldItalic = boldItalic;
    }

    /**
     * When masked, the passed value is ignored and may be null, and a new style of
     * Typeface.DEFAULT is created instead; the style codes 0 to 3 are the Typeface NORMAL, BOLD,
     * ITALIC and BOLD_ITALIC constants. failMessage is used only if create returns null. When not
     * masked, a null value is returned as is and then fails the null check in the four-argument
     * constructor.
     */
    private static Typeface defaultIfMasked(Typeface value, boolean masked, int style, String failMessage) {
        if (masked) {
            Typeface create = Typeface.create(Typeface.DEFAULT, style);
            Intrinsics.checkExpressionValueIsNotNull(create, failMessage);
            return create;
        }
        return value;
    }

    // Bits of mask select which typefaces are replaced by the default ones
    public TypefacePalette(Typeface normal, Typeface bold, Typeface italic, Typeface boldItalic, int mask, DefaultConstructorMarker marker) {
        // Mask 15 is binary 1111, so all four slots become defaults; mask 2 replaces only bold and
        // keeps the other three arguments.
        this(defaultIfMasked(normal, (mask & 1) != 0, 0, "Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)"), defaultIfMasked(bold, (mask & 2) != 0, 1, "Typeface.create(Typeface.DEFAULT, Typeface.BOLD)"), defaultIfMasked(italic, (mask & 4) != 0, 2, "Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)"), defaultIfMasked(boldItalic, (mask & 8) != 0, 3, "Typeface.create(Typeface\u2026LT, Typeface.BOLD_ITALIC)"));
    }

    public TypefacePalette() {
        this(null, null, null, null, 15, null);
    }
}
