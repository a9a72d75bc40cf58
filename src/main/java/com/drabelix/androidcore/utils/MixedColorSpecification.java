/*
 * Blends several color specifications into one ARGB color by weighted average. getColor resolves
 * each component against the Context and skips any that give null, whose weight is then left out
 * of the total. It sums each channel times its weight, divides by the weight total, clamps to
 * 0..255 and rounds each channel back into a packed int. Equality and hash depend only on the
 * component list.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

public final class MixedColorSpecification extends ColorSpecification {
  @NotNull
  private final List<Pair<ColorSpecification, Float>> components;

  public MixedColorSpecification(@NotNull Pair<? extends ColorSpecification, Float>... component) {
    this(ArraysKt.asList(component));
  }

  public MixedColorSpecification(@NotNull List<? extends Pair<? extends ColorSpecification, Float>> components) {
    Intrinsics.checkParameterIsNotNull(components, "components");
    // The caller's list is kept by reference, so later changes to it change both the blended color
    // and equality.
    this.components = (List<Pair<ColorSpecification, Float>>) (List) components;
  }

  private final int buildFromComponents(float alpha, float red, float green, float blue) {
    // Each channel is expected in 0..255, which normalizeComponent ensures, and rounding turns
    // 63.75 into 64.
    return MathKt.roundToInt(alpha) << 24 | MathKt.roundToInt(red) << 16 | MathKt.roundToInt(green) << 8 | MathKt.roundToInt(blue);
  }

  private final int buildWithAlpha(int base, int component) {
    return base << 24 | component & 16777215;
  }

  private final int getAlpha(int component) {
    // The mask drops the sign bits that the arithmetic shift copies in when alpha is 128 or more.
    return (component >> 24) & 255;
  }

  private final int getBlue(int component) {
    return component & 255;
  }

  private final int getGreen(int component) {
    return (component >> 8) & 255;
  }

  private final int getRed(int component) {
    return (component >> 16) & 255;
  }

  private final float normalizeComponent(float componentValue, float weightSum) {
    // Clamping keeps the channel within one byte even when negative weights push the average out
    // of range.
    return Math.min(0xFF, Math.max(0f, componentValue / weightSum));
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    return (obj instanceof MixedColorSpecification)
            && Intrinsics.areEqual(this.components, ((MixedColorSpecification) obj).components);
  }

  @Override
  @Nullable
  public Integer getColor(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    float weightSum = 0f;
    float redSum = 0f;
    float greenSum = 0f;
    float blueSum = 0f;
    float alphaSum = 0f;

    for (Pair<ColorSpecification, Float> component : components) {
      ColorSpecification spec = component.component1();
      float weight = ((Number) component.component2()).floatValue();

      Integer color = spec.getColor(context);
      if (color != null) {
        int specColor = color;
        int alpha = getAlpha(specColor);
        int red = getRed(specColor);
        int green = getGreen(specColor);
        int blue = getBlue(specColor);

        // Example: opaque red (0xFFFF0000) with weight 1 and opaque blue (0xFF0000FF) with weight
        // 3 give weightSum 4. Alpha is 1020/4 = 255, red is 255/4 = 63.75 and blue is 765/4 =
        // 191.25, which round to 0xFF4000BF.
        weightSum += weight;
        alphaSum += alpha * weight;
        redSum += red * weight;
        greenSum += green * weight;
        blueSum += blue * weight;
      }
    }

    // An empty list, all components resolving to null, or weights totalling zero or less give
    // null, which also avoids dividing by zero.
    if (weightSum <= 0f) {
      return null;
    }

    return buildFromComponents(normalizeComponent(alphaSum, weightSum), normalizeComponent(redSum, weightSum),
            normalizeComponent(greenSum, weightSum), normalizeComponent(blueSum, weightSum));
  }

  @NotNull
  public final List<Pair<ColorSpecification, Float>> getComponents() {
    return this.components;
  }

  @Override
  public int hashCode() {
    return this.components.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    // A limit of -1 lists every component, each shown as its spec, " to ", then its weight.
    return kotlin.collections.CollectionsKt.joinToString(components, ", ", "MixedColorSpecification(", ")", -1, "...", new Function1() {
      @Override
      public Object invoke(Object o) {
        Pair<? extends ColorSpecification, Float> pair = (Pair<? extends ColorSpecification, Float>) o;
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        return pair.getFirst() + " to " + ((Number) pair.getSecond()).floatValue();
      }
    });
  }
}
