package com.drabelix.androidcore.utils;

import com.drabelix.androidcore.utils.styling.ColorPalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Getter for the textPrimary slot used by the static textPrimary instance. It is stateless, so the
 * one INSTANCE is shared.
 */
final class TemplateColorSpecification$Companion$textPrimary$1 extends Lambda implements Function1 {
   public static final TemplateColorSpecification$Companion$textPrimary$1 INSTANCE = new TemplateColorSpecification$Companion$textPrimary$1();

   TemplateColorSpecification$Companion$textPrimary$1() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      // Bridge from the untyped invoke. Any argument that is not a ColorPalette fails the cast
      // here.
      return invoke((ColorPalette) it);
   }

   public final int invoke(@NotNull ColorPalette it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getTextPrimary();
   }
}
