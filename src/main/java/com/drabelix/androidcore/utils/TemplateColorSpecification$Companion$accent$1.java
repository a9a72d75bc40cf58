package com.drabelix.androidcore.utils;

import com.drabelix.androidcore.utils.styling.ColorPalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Getter for the accent slot used by the static accent instance. A single shared INSTANCE is used
 * because it holds no state.
 */
final class TemplateColorSpecification$Companion$accent$1 extends Lambda implements Function1 {
   public static final TemplateColorSpecification$Companion$accent$1 INSTANCE = new TemplateColorSpecification$Companion$accent$1();

   TemplateColorSpecification$Companion$accent$1() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      // Bridge from the untyped invoke. Any argument that is not a ColorPalette fails the cast
      // with ClassCastException.
      return invoke((ColorPalette) it);
   }

   public final int invoke(@NotNull ColorPalette it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getAccent();
   }
}
