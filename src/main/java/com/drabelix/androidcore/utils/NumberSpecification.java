/*
 * An abstract number resolved against a Context: subclasses supply getNumber, and getFloat and
 * getInteger convert it, passing null through unchanged.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NumberSpecification {
  @Nullable
  public Float getFloat(@NotNull Context context) {
    Number number = getNumber(context);

    return number != null ? Float.valueOf(number.floatValue()) : null;
  }

  @Nullable
  public Integer getInteger(@NotNull Context context) {
    Number number = getNumber(context);

    // For a Float or Double value, intValue drops the fraction, so 2.9 gives 2.
    return number != null ? Integer.valueOf(number.intValue()) : null;
  }

  @Nullable
  public abstract Number getNumber(@NotNull Context context);
}
