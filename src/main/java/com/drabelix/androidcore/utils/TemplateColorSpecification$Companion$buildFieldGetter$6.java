package com.drabelix.androidcore.utils;

import com.drabelix.androidcore.utils.styling.ColorPalette;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Getter returned by buildFieldGetter for "accent". It reads the same slot as the accent instance,
 * so both agree.
 */
final class TemplateColorSpecification$Companion$buildFieldGetter$6 extends Lambda implements Function1 {
   public static final TemplateColorSpecification$Companion$buildFieldGetter$6 INSTANCE = new TemplateColorSpecification$Companion$buildFieldGetter$6();

   TemplateColorSpecification$Companion$buildFieldGetter$6() {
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
      return it.getAccent();
   }
}
