package com.drabelix.androidcore.utils;

import com.drabelix.androidcore.utils.styling.ColorPalette;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.d.j;
import q.e0.d.k;

/**
 * Getter for the tertiary slot used by the static tertiary instance. It is stateless, so the one
 * INSTANCE is shared.
 */
final class TemplateColorSpecification$Companion$tertiary$1 extends k implements l_2 {
   public static final TemplateColorSpecification$Companion$tertiary$1 INSTANCE = new TemplateColorSpecification$Companion$tertiary$1();

   TemplateColorSpecification$Companion$tertiary$1() {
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
