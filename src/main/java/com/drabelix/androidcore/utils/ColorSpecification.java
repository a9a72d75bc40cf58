/*
 * Color that is resolved against a Context. The base getColor returns null, and getColorList wraps
 * whatever getColor gives in a single-color ColorStateList, so a subclass that overrides only
 * getColor also gets a matching list.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ColorSpecification {

    @Nullable
    public Integer getColor(@NotNull Context context) {
        return null;
    }

    @Nullable
    public ColorStateList getColorList(@NotNull Context context) {
        Integer color = getColor(context);
        return color != null ? ColorStateList.valueOf(color) : null;
    }

}
