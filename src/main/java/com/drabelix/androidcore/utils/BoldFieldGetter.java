/*
 * Maps a TypefacePalette to its bold Typeface as a single-argument Kotlin function, shared through
 * one INSTANCE. TemplateTypefaceSpecification's companion returns it when a specification is built
 * from the field name "bold".
 */
package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BoldFieldGetter extends Lambda<Typeface> implements
        Function1<TypefacePalette, Typeface> {
    public static final BoldFieldGetter INSTANCE = new BoldFieldGetter();

    BoldFieldGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        // A null palette is rejected with an exception before any field is read.
        Intrinsics.checkParameterIsNotNull(typefacePalette, "it");
        return typefacePalette.getBold();
    }
}
