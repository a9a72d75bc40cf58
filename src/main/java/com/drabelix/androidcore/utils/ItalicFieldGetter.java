package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.d.j;
import q.e0.d.k;

/**
 * Getter chosen by name for "italic"; it returns the same palette entry as ItalicTypefaceGetter.
 */
final class ItalicFieldGetter extends k<Typeface> implements
        l_2<TypefacePalette, Typeface> {
    public static final ItalicFieldGetter INSTANCE = new ItalicFieldGetter();

    ItalicFieldGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        j.f(typefacePalette, "it");
        return typefacePalette.getItalic();
    }
}
