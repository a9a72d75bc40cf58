package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link DimensionSpecification "Distance"} or size only relative to logical drawing of a screen.
 *
 * <p>
 *     Typically this is relative to some base density (either of the device or for images on system that support
 *     this, they might be scaled relative to that.<br/>
 *     Declared with the following units:
 * </p>
 * <ul>
 *     <li>{@code dp}, {@link TypedValue#COMPLEX_UNIT_DIP}</li>
 *     <li>{@code sp}, {@link TypedValue#COMPLEX_UNIT_SP}</li>
 *     <li>{@code pt}, {@link TypedValue#COMPLEX_UNIT_PT}</li>
 *     <li>{@code mm}, {@link TypedValue#COMPLEX_UNIT_MM}</li>
 *     <li>{@code px}, {@link TypedValue#COMPLEX_UNIT_PX}</li>
 * </ul>
 * <p>
 *     As these values all scale in some relative to physical distance as a non constant offset it has been classified
 *     as a scaled dimension.
 * </p>
 */
public abstract class ScaledDimensionSpecification extends DimensionSpecification {
    @NotNull private final String namedUnit;
    private final int unit;

    public ScaledDimensionSpecification(int unit) {
        super();
        this.unit = unit;
        namedUnit = unitName(unit);
    }

    public final int getUnit() {
        return unit;
    }

    @NotNull
    protected final String getNamedUnit() {
        return namedUnit;
    }

    @Nullable
    @Override
    public Float getDimension(@NotNull Context context) {
        // The raw value is scaled by how many pixels one unit spans on this display.
        return applyUnit(getDimensionValue(context), getUnitMultiplier(context));
    }

    protected abstract float getDimensionValue(@NotNull Context context);

    private float getUnitMultiplier(Context context) {
        switch (unit) {
            // px, dp and sp read the display metrics directly; any other unit asks TypedValue for
            // the size of one unit.
            case TypedValue.COMPLEX_UNIT_PX:
                return 1.0f;
            case TypedValue.COMPLEX_UNIT_DIP:
                return context.getResources().getDisplayMetrics().density;
            case TypedValue.COMPLEX_UNIT_SP:
                return context.getResources().getDisplayMetrics().scaledDensity;
            default:
                return TypedValue.applyDimension(unit, 1.0f, context.getResources().getDisplayMetrics());
        }
    }

    private float applyUnit(float baseValue, float multiplier) {
        // Zero and negative values pass through unscaled, so they keep their meaning as raw
        // values.
        return baseValue > 0 ? baseValue * multiplier : baseValue;
    }

    @NotNull
    private static String unitName(int unit) {
        // Unknown unit codes are shown as their number.
        switch (unit) {
            case 1:
                return "dp";
            case 2:
                return "sp";
            case 3:
                return "pt";
            case 4:
                return "dp";
            case 5:
                return "mm";
            case 0:
                return "px";
            default:
                return String.valueOf(unit);
        }
    }
}
