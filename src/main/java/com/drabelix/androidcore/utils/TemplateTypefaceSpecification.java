/*
 * Names one of four typeface styles (normal, bold, italic, bold_italic) and pairs the name with a
 * function that picks the matching Typeface out of a TypefacePalette. Four shared instances are
 * exposed through both static getters and the Companion. getTypeface(Context) looks up the palette
 * from the TemplateColors singleton on every call, so the result follows whatever palette that
 * singleton holds at that moment. Identity rests on the field name alone: equals, hashCode and
 * toString read only the field.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TemplateColors;
import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

public final class TemplateTypefaceSpecification extends TypefaceSpecification {
    /**
     * Each constant passes its getter explicitly, and its name string matches a case in
     * buildFieldGetter.
     */
    private static final TemplateTypefaceSpecification normal = new TemplateTypefaceSpecification("normal", NormalTypefaceGetter.INSTANCE);
    private static final TemplateTypefaceSpecification bold = new TemplateTypefaceSpecification("bold", BoldTypefaceGetter.INSTANCE);
    private static final TemplateTypefaceSpecification italic = new TemplateTypefaceSpecification("italic", ItalicTypefaceGetter.INSTANCE);
    private static final TemplateTypefaceSpecification boldItalic = new TemplateTypefaceSpecification("bold_italic", BoldItalicTypefaceGetter.INSTANCE);

    public static final Companion Companion = new Companion(null);
    /**
     * Style name that identifies the instance; it is the only state compared by equals and hashed
     * by hashCode.
     */
    private final String field;

    /**
     * Applied to the current palette by getTypeface(Context) to choose one of the palette's
     * typefaces.
     */
    private final Function1<TypefacePalette, Typeface> getter;

    // Default-argument constructor: bit 2 of the mask means the getter was omitted.
    public TemplateTypefaceSpecification(String field, Function1 getter, int mask, DefaultConstructorMarker marker) {
        // When bit 2 is set, the passed getter is ignored and one is derived from the name. For
        // example, mask 2 with "italic" yields ItalicFieldGetter. An unknown name throws
        // IllegalArgumentException, so no instance is created.
        this(field, (mask & 2) != 0 ? Companion.buildFieldGetter(field) : getter);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The getter is not compared, so two instances with the same name are equal even if they
        // pick different typefaces. This matches hashCode, which uses only the name.
        return other instanceof TemplateTypefaceSpecification &&
                Intrinsics.areEqual(this.field, ((TemplateTypefaceSpecification) other).field);
    }

    public final String getField() {
        return this.field;
    }

    @Override
    public Typeface getTypeface() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    public int hashCode() {
        return this.field.hashCode();
    }

    public String toString() {
        // For the shared bold constant, this gives "TemplateTypefaceSpecification.bold".
        return "TemplateTypefaceSpecification." + this.field;
    }

    public TemplateTypefaceSpecification(String field, Function1<? super TypefacePalette, ? extends Typeface> getter) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        Intrinsics.checkParameterIsNotNull(getter, "getter");
        this.field = field;
        this.getter = (Function1<TypefacePalette, Typeface>) getter;
    }

    @Override
    public Typeface getTypeface(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The palette is fetched fresh on each call rather than cached. The context is only
        // null-checked and is not otherwise used.
        return this.getter.invoke(TemplateColors.Companion.getInstance().getTypefacePalette());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matching is exact and case-sensitive, so "Bold" or "" falls through to the exception
         * rather than to a getter.
         */
        public Function1<TypefacePalette, Typeface> buildFieldGetter(String field) {
            Intrinsics.checkParameterIsNotNull(field, "field");
            switch (field) {
                case "normal": {
                    return NormalFieldGetter.INSTANCE;
                }
                case "bold": {
                    return BoldFieldGetter.INSTANCE;
                }
                case "italic": {
                    return ItalicFieldGetter.INSTANCE;
                }
                case "bold_italic": {
                    return BoldItalicFieldGetter.INSTANCE;
                }
                default: {
                    throw new IllegalArgumentException("Typeface does not have " + field);
                }
            }
        }

        public static void normal$annotations() {

        }

        /**
         * Returns the same shared instance as the static getNormal below; the other companion
         * getters mirror their static counterparts in the same way.
         */
        public TemplateTypefaceSpecification getNormal() {
            return normal;
        }

        public static void bold$annotations() {

        }

        public TemplateTypefaceSpecification getBold() {
            return bold;
        }

        public static void italic$annotations() {

        }

        public TemplateTypefaceSpecification getItalic() {
            return italic;
        }

        public static void boldItalic$annotations() {

        }

        public TemplateTypefaceSpecification getBoldItalic() {
            return boldItalic;
        }
    }

    public static TemplateTypefaceSpecification getNormal() {
        return normal;
    }

    public static TemplateTypefaceSpecification getBold() {
        return bold;
    }

    public static TemplateTypefaceSpecification getItalic() {
        return italic;
    }

    public static TemplateTypefaceSpecification getBoldItalic() {
        return boldItalic;
    }
}
