package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.d.j;
import q.e0.d.k;

/**
 * Stateless singleton that selects the bold italic typeface from a palette; arity 1 matches its
 * single argument.
 */
final class BoldItalicTypefaceGetter extends k<Typeface> implements
        l_2<TypefacePalette, Typeface> {
    public static final BoldItalicTypefaceGetter INSTANCE = new BoldItalicTypefaceGetter();

    BoldItalicTypefaceGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        j.f(typefacePalette, "it");
        return typefacePalette.getBoldItalic();
    }
}
