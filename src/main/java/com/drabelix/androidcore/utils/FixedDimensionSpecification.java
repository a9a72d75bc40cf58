/*
 * Holds four float values, one for each pairing of phone or tablet with portrait or landscape.
 * getDimensionValue picks one of them from the Context's current configuration, and the unit
 * handed to the ScaledDimensionSpecification base tags what the number means. Convenience
 * constructors either repeat one value in all four slots or split the values by device type, using
 * dip when no unit is given. The primitive flag records whether all four values match, so toString
 * can print a single value. ZERO is one shared all-zero instance.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple structure to pin a [Dimension] to a particular Configuration and/or Screen Size. Useful
 * for settings that are known beforehand.
 */
public final class FixedDimensionSpecification extends ScaledDimensionSpecification {
    public static final Companion Companion = new Companion();
    @NotNull
    public static final FixedDimensionSpecification ZERO = new FixedDimensionSpecification(0f);

    private final float phonePortrait;
    private final float phoneLandscape;
    private final float tabletPortrait;
    private final float tabletLandscape;
    private final boolean primitive;

    public FixedDimensionSpecification(float phonePortrait, float phoneLandscape, float tabletPortrait,
            float tabletLandscape, int unit) {
        super(unit);
        this.phonePortrait = phonePortrait;
        this.phoneLandscape = phoneLandscape;
        this.tabletPortrait = tabletPortrait;
        this.tabletLandscape = tabletLandscape;
        // This is computed once here because every field is final; it only affects toString.
        primitive = phonePortrait == phoneLandscape
                && phonePortrait == tabletPortrait
                && phonePortrait == tabletLandscape;
    }

    /**
     * Simplified constructor for an unchanged dimension
     */
    public FixedDimensionSpecification(float fixed) {
        // When no unit is given, the value is taken as dip.
        this(fixed, fixed, fixed, fixed, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Simplified constructor for an unchanged dimension
     *
     * @param unit the dimension the [Float] tied to it is referencing
     */
    public FixedDimensionSpecification(float fixed, int unit) {
        this(fixed, fixed, fixed, fixed, unit);
    }

    /**
     * Size definition for the common case that sizes are only dependent on the device type.
     */
    public FixedDimensionSpecification(float phone, float tablet) {
        this(phone, phone, tablet, tablet, TypedValue.COMPLEX_UNIT_DIP);
    }

    public final float getPhonePortrait() {
        return phonePortrait;
    }

    public final float getPhoneLandscape() {
        return phoneLandscape;
    }

    public final float getTabletPortrait() {
        return tabletPortrait;
    }

    public final float getTabletLandscape() {
        return tabletLandscape;
    }

    @Override
    protected float getDimensionValue(@NotNull Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // A smallest screen width of 600dp or more counts as a tablet. That width ignores
        // rotation, so a device keeps the same classification when it is turned.
        boolean isTablet = configuration.smallestScreenWidthDp >= 600;
        // Any orientation other than landscape, including undefined, falls back to the portrait
        // values.
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isTablet && !isLandscape) {
            return phonePortrait;
        } else if (!isTablet && isLandscape) {
            return phoneLandscape;
        } else if (isTablet && !isLandscape) {
            return tabletPortrait;
        } else if (isTablet && isLandscape) {
            return tabletLandscape;
        } else {
            // The four branches cover every pair of booleans, so this branch is not reached.
            throw new IllegalStateException("Some combination of isTablet and isLandscape is missing?!");
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof FixedDimensionSpecification) {
            FixedDimensionSpecification specification = (FixedDimensionSpecification) o;
            // Only the four per-configuration values take part in equality, compared with
            // primitive ==.
            return phonePortrait == specification.phonePortrait
                    && phoneLandscape == specification.phoneLandscape
                    && tabletPortrait == specification.tabletPortrait
                    && tabletLandscape == specification.tabletLandscape;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only phonePortrait and tabletLandscape feed the hash. Specs that differ only in the
        // other two values share a hash, which equals allows.
        return Float.valueOf(phonePortrait).hashCode() + Float.valueOf(tabletLandscape).hashCode() * 17645;
    }

    @Override
    @NotNull
    public String toString() {
        if (primitive) {
            // getNamedUnit from the base supplies the unit label printed after each value.
            return "FixedDimensionSpecification(" + phonePortrait + getNamedUnit() + ")";
        } else {
            return "FixedDimensionSpecification(" + phonePortrait + getNamedUnit() + ", " + phoneLandscape
                    + getNamedUnit() + ", " + tabletPortrait + getNamedUnit() + ", " + tabletLandscape
                    + getNamedUnit() + ")";
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
