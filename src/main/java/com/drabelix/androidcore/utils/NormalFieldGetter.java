/*
 * Maps a TypefacePalette to its normal Typeface as a single-argument Kotlin function, shared
 * through one INSTANCE. TemplateTypefaceSpecification's companion returns it for the field name
 * "normal" when no getter is passed.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NormalFieldGetter extends Lambda<Typeface> implements
        Function1<TypefacePalette, Typeface> {
    public static final NormalFieldGetter INSTANCE = new NormalFieldGetter();

    NormalFieldGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        // A null palette fails here with an exception, before getNormal is called.
        Intrinsics.checkParameterIsNotNull(typefacePalette, "it");
        return typefacePalette.getNormal();
    }
}
