package com.drabelix.androidcore.utils;

import android.graphics.Typeface;

import com.drabelix.androidcore.utils.styling.TypefacePalette;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.d.j;
import q.e0.d.k;

/**
 * Getter chosen by name for "normal"; it returns the same palette entry as NormalTypefaceGetter.
 */
final class NormalFieldGetter extends k<Typeface> implements
        l_2<TypefacePalette, Typeface> {
    public static final NormalFieldGetter INSTANCE = new NormalFieldGetter();

    NormalFieldGetter() {
        super(1);
    }

    @NotNull
    public final Typeface invoke(@NotNull TypefacePalette typefacePalette) {
        j.f(typefacePalette, "it");
        return typefacePalette.getNormal();
    }
}
