/*
 * Immutable description of a built-in typeface as a family name plus a Typeface style bit mask. It
 * has ready-made constants for the default family in each style and for the sans-serif, serif and
 * monospace families. getTypeface builds a new Typeface through Typeface.create on each call, and
 * the Context overload ignores its Context. bold and italic return new instances with a style bit
 * added. equals, hashCode and toString use only family and style.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultTypefaceSpecification extends TypefaceSpecification {

    public static final Companion Companion = new Companion();

    @NotNull
    public static final DefaultTypefaceSpecification DEFAULT = new DefaultTypefaceSpecification("", Typeface.NORMAL);

    @NotNull
    public static final DefaultTypefaceSpecification DEFAULT_BOLD = new DefaultTypefaceSpecification("", Typeface.BOLD);

    @NotNull
    public static final DefaultTypefaceSpecification DEFAULT_ITALIC = new DefaultTypefaceSpecification("", Typeface.ITALIC);

    @NotNull
    public static final DefaultTypefaceSpecification DEFAULT_BOLD_ITALIC = new DefaultTypefaceSpecification("", Typeface.BOLD_ITALIC);

    @NotNull
    public static final DefaultTypefaceSpecification SANS_SERIF = new DefaultTypefaceSpecification("sans-serif", Typeface.NORMAL);

    @NotNull
    public static final DefaultTypefaceSpecification SERIF = new DefaultTypefaceSpecification("serif", Typeface.NORMAL);

    @NotNull
    public static final DefaultTypefaceSpecification MONOSPACE = new DefaultTypefaceSpecification("monospace", Typeface.NORMAL);

    @NotNull
    private final String family;
    /**
     * Bit mask built from Typeface.NORMAL, BOLD and ITALIC; BOLD_ITALIC is both bits together.
     */
    private final int style;

    public DefaultTypefaceSpecification(@NotNull String family, int style) {
        super();
        this.family = family;
        this.style = style;
    }

    @NotNull
    public final String getFamily() {
        return family;
    }

    public final int getStyle() {
        return style;
    }

    @Override
    @NotNull
    public Typeface getTypeface() {
        // For example, DEFAULT_BOLD calls Typeface.create(null, BOLD) and gets the default family
        // in bold.
        return Typeface.create(family.isEmpty() ? null : family, style);
    }

    @Override
    @NotNull
    public Typeface getTypeface(@NotNull Context context) {
        return getTypeface();
    }

    @NotNull
    public final DefaultTypefaceSpecification bold() {
        // OR keeps the bits already set. SERIF.bold().italic() has style BOLD_ITALIC and equals a
        // new instance built with that style, while calling bold() twice changes nothing.
        return new DefaultTypefaceSpecification(family, style | Typeface.BOLD);
    }

    @NotNull
    public final DefaultTypefaceSpecification italic() {
        return new DefaultTypefaceSpecification(family, style | Typeface.ITALIC);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof DefaultTypefaceSpecification) {
            DefaultTypefaceSpecification specification = (DefaultTypefaceSpecification) other;
            return family.equals(specification.family) && style == specification.style;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the family hash and the style; equal instances share both fields, so their hashes
        // match.
        return family.hashCode() ^ style;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultTypefaceSpecification(").append(family).append(", ");
        // Only the two low bits are read, so higher bits don't change the label; style 3, for
        // example, prints "bold|italic".
        switch (style & 3) {
            case Typeface.BOLD:
                sb.append("bold");
                break;
            case Typeface.ITALIC:
                sb.append("italic");
                break;
            case Typeface.BOLD_ITALIC:
                sb.append("bold|italic");
                break;
            default:
                sb.append("normal");
                break;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no members and can't be created outside this class.
     */
    public static final class Companion {
        private Companion() {}
    }

}
