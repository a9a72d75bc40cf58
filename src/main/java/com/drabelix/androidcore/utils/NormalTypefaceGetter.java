/*
 * Maps a TypefacePalette to its normal Typeface as a single-argument Kotlin function, shared
 * through one INSTANCE. TemplateTypefaceSpecification passes it explicitly when building its
 * shared normal constant.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NormalTypefaceGetter extends Lambda<Typeface> implements
        Function1<TypefacePalette, Typeface> {
    public static final NormalTypefaceGetter INSTANCE = new NormalTypefaceGetter();

    NormalTypefaceGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        // A null palette fails here with an exception, before getNormal is called.
        Intrinsics.checkParameterIsNotNull(typefacePalette, "it");
        return typefacePalette.getNormal();
    }
}
