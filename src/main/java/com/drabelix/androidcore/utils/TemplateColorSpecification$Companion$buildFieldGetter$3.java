package com.drabelix.androidcore.utils;

import com.drabelix.androidcore.utils.styling.ColorPalette;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.d.j;
import q.e0.d.k;

/**
 * Getter returned by buildFieldGetter for "tertiary". It reads the same slot as the tertiary
 * instance, so both agree.
 */
final class TemplateColorSpecification$Companion$buildFieldGetter$3 extends k implements l_2 {
   public static final TemplateColorSpecification$Companion$buildFieldGetter$3 INSTANCE = new TemplateColorSpecification$Companion$buildFieldGetter$3();

   TemplateColorSpecification$Companion$buildFieldGetter$3() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      // Bridge from the untyped invoke. Any argument that is not a ColorPalette fails the cast
      // here.
      return invoke((ColorPalette) it);
   }

   public final int invoke(@NotNull ColorPalette it) {
      j.f(it, "it");
      return it.getTertiary();
   }
}
