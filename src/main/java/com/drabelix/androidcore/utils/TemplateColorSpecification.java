/*
 * Names seven template color roles as shared constants and turns each one into a color int when
 * asked. Each constant pairs a role name with a function that picks one member out of a
 * ColorPalette. getColor fetches the palette from the TemplateColors singleton at call time and
 * applies that function, so a palette change shows up on the next call without rebuilding any
 * constant. Identity rests on the role name alone, since equals, hashCode and toString read only
 * field. The Companion maps a role name to a picker function, which the masked constructor uses
 * when bit 2 is set, and returns the same seven constants as the static getters.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import com.drabelix.androidcore.utils.styling.ColorPalette;
import com.drabelix.androidcore.utils.styling.TemplateColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemplateColorSpecification extends ColorSpecification {
    /**
     * Single holder instance; the constructor taking a marker ignores that argument and only
     * forwards to the private no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The seven constants are built once, during class initialization, each with its role name and
     * the matching Getter singleton; every later lookup returns these same objects.
     */
    @NotNull
    private static final TemplateColorSpecification primary = new TemplateColorSpecification("primary",
            PrimaryGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification secondary = new TemplateColorSpecification("secondary",
            SecondaryGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification tertiary = new TemplateColorSpecification("tertiary",
            TertiaryGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification textPrimary = new TemplateColorSpecification("textPrimary",
            TextPrimaryGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification textSecondary = new TemplateColorSpecification("textSecondary",
            TextSecondaryGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification accent = new TemplateColorSpecification("accent",
            AccentGetter.INSTANCE);
    @NotNull
    private static final TemplateColorSpecification background = new TemplateColorSpecification("background",
            BackgroundGetter.INSTANCE);

    /**
     * Role name; it is the only input to equals, hashCode and toString, and the key that
     * buildFieldGetter switches on.
     */
    @NotNull
    private final String field;
    /**
     * Picker applied to the current palette; the cast in the constructor narrows the accepted ?
     * super ColorPalette type, which holds because a function that accepts a supertype also
     * accepts a ColorPalette.
     */
    private final Function1<ColorPalette, Integer> getter;

    // When bit 2 of the mask is set, the getter is looked up by field name instead of the given one
    public TemplateColorSpecification(String field, Function1 getter, int mask, DefaultConstructorMarker marker) {
        // For mask 2 or 3, (mask & 2) is 2, so the passed getter is ignored and
        // buildFieldGetter(field) supplies one; for mask 0 or 1 it is 0 and the passed getter is
        // kept. With bit 2 set and a name such as "border", buildFieldGetter throws
        // IllegalArgumentException and no object is created. The marker is never read.
        this(field, (mask & 2) != 0 ? Companion.buildFieldGetter(field) : getter);
    }

    /**
     * No null checks are made here; a null getter is stored as is and only fails when getColor
     * invokes it.
     */
    public TemplateColorSpecification(@NotNull String field, @NotNull Function1<? super ColorPalette, Integer> getter) {
        super();
        this.field = field;
        this.getter = (Function1<ColorPalette, Integer>) getter;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two specs with the same field are equal even if their getters differ, for example one
        // built with PrimaryGetter and one with a custom function, both named "primary"; the
        // getter is not compared. A null argument fails instanceof and gives false.
        return other instanceof TemplateColorSpecification && Intrinsics.areEqual(field, ((TemplateColorSpecification) other).field);
    }

    @Override
    @Nullable
    public Integer getColor(@NotNull Context context) {
        // The context argument is not read. The palette comes from the TemplateColors singleton on
        // every call, and the picker's int is boxed to Integer through the Function1 bridge, so
        // the result reflects whichever palette is current at that moment.
        return getter.invoke(TemplateColors.Companion.getInstance().getColorPalette());
    }

    @NotNull
    public final String getField() {
        return field;
    }

    @Override
    public int hashCode() {
        // Hashes only field, matching equals, so specs that are equal by name always produce the
        // same hash.
        return field.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // For example the accent constant prints as TemplateColorSpecification.accent.
        return "TemplateColorSpecification." + field;
    }

    /**
     * Each static getter returns the constant built at class load, the same instance its Companion
     * counterpart returns.
     */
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
     * Holds no state of its own; it provides the name-to-picker lookup and accessors that mirror
     * the outer static getters.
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
                    return PrimaryFieldGetter.INSTANCE;
                case "secondary":
                    return SecondaryFieldGetter.INSTANCE;
                case "tertiary":
                    return TertiaryFieldGetter.INSTANCE;
                case "textPrimary":
                    return TextPrimaryFieldGetter.INSTANCE;
                case "textSecondary":
                    return TextSecondaryFieldGetter.INSTANCE;
                case "accent":
                    return AccentFieldGetter.INSTANCE;
                case "background":
                    return BackgroundFieldGetter.INSTANCE;
                default:
                    // The message names the rejected value, for example "TemplateColors does not
                    // have border".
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

        public static void accent$annotations() {}

        public static void background$annotations() {}

        public static void primary$annotations() {}

        public static void secondary$annotations() {}

        public static void tertiary$annotations() {}

        public static void textPrimary$annotations() {}

        public static void textSecondary$annotations() {}
    }

    /**
     * Single-argument picker. invoke(Object) casts its argument to ColorPalette, so a non-palette
     * argument throws ClassCastException, then calls the typed invoke, whose int result is boxed
     * on return.
     */
    private static final class PrimaryGetter extends Lambda implements Function1 {
        public static final PrimaryGetter INSTANCE = new PrimaryGetter();

        PrimaryGetter() {
            // Passes an arity of one, matching the single palette argument.
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            // Rejects a null palette, naming the parameter "it", before any member is read.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getPrimary();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the palette's secondary member.
     */
    private static final class SecondaryGetter extends Lambda implements Function1 {
        public static final SecondaryGetter INSTANCE = new SecondaryGetter();

        SecondaryGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getSecondary();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the tertiary member.
     */
    private static final class TertiaryGetter extends Lambda implements Function1 {
        public static final TertiaryGetter INSTANCE = new TertiaryGetter();

        TertiaryGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTertiary();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the textPrimary member.
     */
    private static final class TextPrimaryGetter extends Lambda implements Function1 {
        public static final TextPrimaryGetter INSTANCE = new TextPrimaryGetter();

        TextPrimaryGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTextPrimary();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the textSecondary member.
     */
    private static final class TextSecondaryGetter extends Lambda implements Function1 {
        public static final TextSecondaryGetter INSTANCE = new TextSecondaryGetter();

        TextSecondaryGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTextSecondary();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the accent member.
     */
    private static final class AccentGetter extends Lambda implements Function1 {
        public static final AccentGetter INSTANCE = new AccentGetter();

        AccentGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getAccent();
        }
    }

    /**
     * Same shape as PrimaryGetter, but returns the background member; it is the last of the
     * getters used by the static constants.
     */
    private static final class BackgroundGetter extends Lambda implements Function1 {
        public static final BackgroundGetter INSTANCE = new BackgroundGetter();

        BackgroundGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getBackground();
        }
    }

    /**
     * FieldGetter classes are what buildFieldGetter returns, and they read the same palette
     * members as the matching Getter classes. A spec built through the masked constructor and a
     * constant built with the matching Getter therefore give the same color and are equal by name.
     */
    private static final class PrimaryFieldGetter extends Lambda implements Function1 {
        public static final PrimaryFieldGetter INSTANCE = new PrimaryFieldGetter();

        PrimaryFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            // Same null check as the Getter classes, so a null palette fails the same way
            // whichever construction path produced the spec.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getPrimary();
        }
    }

    /**
     * Returned for "secondary"; it reads the same member as SecondaryGetter.
     */
    private static final class SecondaryFieldGetter extends Lambda implements Function1 {
        public static final SecondaryFieldGetter INSTANCE = new SecondaryFieldGetter();

        SecondaryFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getSecondary();
        }
    }

    /**
     * Returned for "tertiary"; it reads the same member as TertiaryGetter.
     */
    private static final class TertiaryFieldGetter extends Lambda implements Function1 {
        public static final TertiaryFieldGetter INSTANCE = new TertiaryFieldGetter();

        TertiaryFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTertiary();
        }
    }

    /**
     * Returned for "textPrimary"; it reads the same member as TextPrimaryGetter.
     */
    private static final class TextPrimaryFieldGetter extends Lambda implements Function1 {
        public static final TextPrimaryFieldGetter INSTANCE = new TextPrimaryFieldGetter();

        TextPrimaryFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTextPrimary();
        }
    }

    /**
     * Returned for "textSecondary"; it reads the same member as TextSecondaryGetter.
     */
    private static final class TextSecondaryFieldGetter extends Lambda implements Function1 {
        public static final TextSecondaryFieldGetter INSTANCE = new TextSecondaryFieldGetter();

        TextSecondaryFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getTextSecondary();
        }
    }

    /**
     * Returned for "accent"; it reads the same member as AccentGetter.
     */
    private static final class AccentFieldGetter extends Lambda implements Function1 {
        public static final AccentFieldGetter INSTANCE = new AccentFieldGetter();

        AccentFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getAccent();
        }
    }

    /**
     * Returned for "background"; it reads the same member as BackgroundGetter and is the last case
     * buildFieldGetter matches before its default branch throws.
     */
    private static final class BackgroundFieldGetter extends Lambda implements Function1 {
        public static final BackgroundFieldGetter INSTANCE = new BackgroundFieldGetter();

        BackgroundFieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return invoke((ColorPalette) it);
        }

        public final int invoke(@NotNull ColorPalette it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getBackground();
        }
    }
}
