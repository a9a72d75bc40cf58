package com.drabelix.androidcore.utils;

import android.content.Context;

import com.drabelix.androidcore.utils.styling.ColorPalette;
import com.drabelix.androidcore.utils.styling.TemplateColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A named color slot of the shared template palette. Identity is the field name alone, so two
 * instances with the same name are equal even if their getters differ.
 */
public final class TemplateColorSpecification extends ColorSpecification {
    public static final Companion Companion = new Companion(null);
    /**
     * One fixed instance per palette slot. Each getter reads the slot of the same name, so these
     * agree with what buildFieldGetter would return for that name.
     */
    @NotNull
    private static final TemplateColorSpecification primary = new TemplateColorSpecification("primary",
            TemplateColorSpecification$Companion$primary$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification secondary = new TemplateColorSpecification("secondary",
            TemplateColorSpecification$Companion$secondary$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification tertiary = new TemplateColorSpecification("tertiary",
            TemplateColorSpecification$Companion$tertiary$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification textPrimary = new TemplateColorSpecification("textPrimary",
            TemplateColorSpecification$Companion$textPrimary$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification textSecondary = new TemplateColorSpecification("textSecondary",
            TemplateColorSpecification$Companion$textSecondary$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification accent = new TemplateColorSpecification("accent",
            TemplateColorSpecification$Companion$accent$1.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification background = new TemplateColorSpecification("background",
            TemplateColorSpecification$Companion$background$1.INSTANCE);

    @NotNull
    private final String field;
    /**
     * Maps the current palette to one color int. It is applied on every getColor call, so it is
     * never cached here.
     */
    private final Function1<ColorPalette, Integer> getter;

    // When bit 2 of the mask is set, the getter is looked up by field name instead of the given one
    public TemplateColorSpecification(String field, Function1 getter, int mask, DefaultConstructorMarker marker) {
        // For any name other than the seven slots, bit 2 makes buildFieldGetter throw
        // IllegalArgumentException, and no instance is built.
        this(field, (mask & 2) != 0 ? Companion.buildFieldGetter(field) : getter);
    }

    public TemplateColorSpecification(@NotNull String field, @NotNull Function1<? super ColorPalette, Integer> getter) {
        super();
        this.field = field;
        // The cast is unchecked. It holds because a getter that accepts any supertype of
        // ColorPalette can be applied to a ColorPalette.
        this.getter = (Function1<ColorPalette, Integer>) getter;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Only the field name is compared and the getter is ignored, which keeps this consistent
        // with hashCode.
        return other instanceof TemplateColorSpecification && Intrinsics.areEqual(field, ((TemplateColorSpecification) other).field);
    }

    @Override
    @Nullable
    public Integer getColor(@NotNull Context context) {
        // The context is not used. The color always comes from the palette held by the
        // TemplateColors singleton at call time, so a palette change is seen by later calls.
        return getter.invoke(TemplateColors.Companion.getInstance().getColorPalette());
    }

    @NotNull
    public final String getField() {
        return field;
    }

    @Override
    public int hashCode() {
        return field.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Example: the accent instance prints as "TemplateColorSpecification.accent".
        return "TemplateColorSpecification." + field;
    }

    @NotNull
    public static final TemplateColorSpecification getAccent() {
        return accent;
    }

    @NotNull
    public static final TemplateColorSpecification getBackground() {
        return background;
    }

    @NotNull
    public static final TemplateColorSpecification getPrimary() {
        return primary;
    }

    @NotNull
    public static final TemplateColorSpecification getSecondary() {
        return secondary;
    }

    @NotNull
    public static final TemplateColorSpecification getTertiary() {
        return tertiary;
    }

    @NotNull
    public static final TemplateColorSpecification getTextPrimary() {
        return textPrimary;
    }

    @NotNull
    public static final TemplateColorSpecification getTextSecondary() {
        return textSecondary;
    }

    /**
     * Static holder for the slot instances and for the lookup from a name to a getter.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Function1<ColorPalette, Integer> buildFieldGetter(@NotNull String field) {
            switch (field) {
                case "primary":
                    return TemplateColorSpecification$Companion$buildFieldGetter$1.INSTANCE;
                case "secondary":
                    return TemplateColorSpecification$Companion$buildFieldGetter$2.INSTANCE;
                case "tertiary":
                    return TemplateColorSpecification$Companion$buildFieldGetter$3.INSTANCE;
                case "textPrimary":
                    return TemplateColorSpecification$Companion$buildFieldGetter$4.INSTANCE;
                case "textSecondary":
                    return TemplateColorSpecification$Companion$buildFieldGetter$5.INSTANCE;
                case "accent":
                    return TemplateColorSpecification$Companion$buildFieldGetter$6.INSTANCE;
                case "background":
                    return TemplateColorSpecification$Companion$buildFieldGetter$7.INSTANCE;
                default:
                    // Thrown rather than returning null, so a spec can never be built with an
                    // unusable getter through this path.
                    throw new IllegalArgumentException("TemplateColors does not have " + field);
            }
        }

        @NotNull
        public final TemplateColorSpecification getPrimary() {
            return TemplateColorSpecification.primary;
        }

        @NotNull
        public final TemplateColorSpecification getSecondary() {
            return TemplateColorSpecification.secondary;
        }

        @NotNull
        public final TemplateColorSpecification getTertiary() {
            return TemplateColorSpecification.tertiary;
        }

        @NotNull
        public final TemplateColorSpecification getTextPrimary() {
            return TemplateColorSpecification.textPrimary;
        }

        @NotNull
        public final TemplateColorSpecification getTextSecondary() {
            return TemplateColorSpecification.textSecondary;
        }

        @NotNull
        public final TemplateColorSpecification getAccent() {
            return TemplateColorSpecification.accent;
        }

        @NotNull
        public final TemplateColorSpecification getBackground() {
            return TemplateColorSpecification.background;
        }

        /**
         * These empty methods have no body. Removing them does not change any color lookup here.
         */
        public static void accent$annotations() {}

        public static void background$annotations() {}

        public static void primary$annotations() {}

        public static void secondary$annotations() {}

        public static void tertiary$annotations() {}

        public static void textPrimary$annotations() {}

        public static void textSecondary$annotations() {}
    }
}
