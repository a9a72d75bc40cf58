package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextUtils {
    public static final TextUtils INSTANCE = new TextUtils();

    private TextUtils() {
    }

    /**
     * Uppercase first letter
     */
    @Nullable
    public static String capitalizeWord(@Nullable final String word) {
        if (word == null)
            return null;
        return StringsKt.capitalize(word);
    }

    public static boolean equals(@Nullable final String a, @Nullable final String b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEmpty(@Nullable final String string) {
        return string == null || string.length() == 0;
    }

    public static int length(@Nullable final String string) {
        return string == null ? 0 : string.length();
    }

    /**
     * @return a string from a nullable string, or empty string if null
     */
    @NotNull
    public static String emptyIfNull(@Nullable final String string) {
        return string != null ? string : "";
    }

    /**
     * @return a layout direction constant from a Locale
     */
    public static int getLayoutDirectionFromLocale(@NotNull final Locale locale) {
        Intrinsics.checkParameterIsNotNull(locale, "locale");

        // Only the first character of the locale's own display name decides the result, so a name
        // that starts with a neutral character such as a digit or bracket yields LTR. An empty
        // display name would make charAt throw.
        final byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        switch (directionality) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return View.LAYOUT_DIRECTION_RTL;
            default:
                return View.LAYOUT_DIRECTION_LTR;
        }
    }

    /**
     * Return null if string is empty
     */
    @Nullable
    public static String nullIfEmpty(@Nullable final String string) {
        return isEmpty(string) ? null : string;
    }

    /**
     * Get the line height for a font, this is useful for doing manual spacing accurately
     *
     * @param textSize        the text size in pixels
     * @param titleTypeface   the typeface
     * @return the line height
     */
    public static int getLineHeight(final float textSize, @NotNull final Typeface titleTypeface) {
        Intrinsics.checkParameterIsNotNull(titleTypeface, "titleTypeface");

        final Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(titleTypeface);
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // Bottom minus top covers the tallest ascent and deepest descent in the font, plus leading
        // for the gap between lines. For example, top -30.4, bottom 8.1 and leading 0 give 38.5,
        // which rounds to 39.
        return Math.round(metrics.bottom - metrics.top + metrics.leading);
    }

    public static int getLineHeight(final float textSize, @NotNull final TypefaceSpecification titleTypeface) {
        Intrinsics.checkParameterIsNotNull(titleTypeface, "titleTypeface");

        return TextUtils.getLineHeight(textSize, titleTypeface.getTypeface());
    }

    /**
     * Get the line height for a font, this is useful for doing manual spacing accurately
     *
     * @param textSize        the textSize in pixels
     * @param titleTypeface   the typeface
     * @param context       the context
     * @return the line height
     */
    public static int getLineHeight(final float textSize, @NotNull final TypefaceSpecification titleTypeface, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(titleTypeface, "titleTypeface");
        Intrinsics.checkParameterIsNotNull(context, "context");

        final Typeface typeface = titleTypeface.getTypeface(context);
        // A typeface that cannot be resolved for this context falls back to Typeface.DEFAULT, so a
        // height is always returned.
        return getLineHeight(textSize, typeface != null ? typeface : Typeface.DEFAULT);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean isDigitsOnly(@Nullable final String string) {
        // Null is not digits-only, but the empty string is, because the loop never runs and true
        // is returned.
        if (string == null) return false;

        for (int i = 0; i < string.length(); i++) {
            // Character.isDigit accepts Unicode decimal digits from any script, not only ASCII 0
            // to 9.
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
