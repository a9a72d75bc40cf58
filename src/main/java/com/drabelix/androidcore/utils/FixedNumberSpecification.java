/*
 * Stores four nullable Number values, one for each pairing of phone or tablet with portrait or
 * landscape. getNumber returns the one that matches the Context's configuration: a smallest width
 * of 600dp or more means tablet, and only ORIENTATION_LANDSCAPE means landscape. Convenience
 * constructors repeat one value or split the values by device type. Equality is null-safe and uses
 * each Number's own equals. ZERO is one shared instance that holds 0 in every slot.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple structure to pin a [Number] to a particular Configuration and/or Screen Size. Useful for
 * settings that are known beforehand.
 */
public final class FixedNumberSpecification extends NumberSpecification {
    public static final Companion Companion = new Companion();
    @NotNull
    public static final FixedNumberSpecification ZERO = new FixedNumberSpecification(0);

    @Nullable
    private final Number phonePortrait;
    @Nullable
    private final Number phoneLandscape;
    @Nullable
    private final Number tabletPortrait;
    @Nullable
    private final Number tabletLandscape;

    public FixedNumberSpecification(@Nullable Number phonePortrait, @Nullable Number phoneLandscape,
            @Nullable Number tabletPortrait, @Nullable Number tabletLandscape) {
        this.phonePortrait = phonePortrait;
        this.phoneLandscape = phoneLandscape;
        this.tabletPortrait = tabletPortrait;
        this.tabletLandscape = tabletLandscape;
    }

    /**
     * Simplified constructor for an unchanged numerical setting.
     */
    public FixedNumberSpecification(@Nullable Number fixed) {
        // Passing null gives a spec whose getNumber returns null in every configuration.
        this(fixed, fixed, fixed, fixed);
    }

    /**
     * Size definition for the common case that sizes are only dependent on the device type.
     */
    public FixedNumberSpecification(@Nullable Number phone, @Nullable Number tablet) {
        this(phone, phone, tablet, tablet);
    }

    @Nullable
    public final Number getPhonePortrait() {
        return phonePortrait;
    }

    @Nullable
    public final Number getPhoneLandscape() {
        return phoneLandscape;
    }

    @Nullable
    public final Number getTabletPortrait() {
        return tabletPortrait;
    }

    @Nullable
    public final Number getTabletLandscape() {
        return tabletLandscape;
    }

    @Override
    @Nullable
    public Number getNumber(@NotNull Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Smallest width does not change with rotation, so a device stays phone or tablet when
        // turned.
        boolean isTablet = configuration.smallestScreenWidthDp >= 600;
        // Undefined or square orientation is handled like portrait.
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isTablet && !isLandscape) {
            // Any branch can return null when that slot was built with null, so callers must
            // handle a missing number.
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
        if (o instanceof FixedNumberSpecification) {
            FixedNumberSpecification specification = (FixedNumberSpecification) o;
            // Objects.equals treats two nulls as equal and defers to each Number's equals, so
            // Integer 1 and Long 1 count as different.
            return Objects.equals(phonePortrait, specification.phonePortrait)
                    && Objects.equals(phoneLandscape, specification.phoneLandscape)
                    && Objects.equals(tabletPortrait, specification.tabletPortrait)
                    && Objects.equals(tabletLandscape, specification.tabletLandscape);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null slot counts as 0, and only phonePortrait and tabletLandscape are used. Integer 2
        // and Integer 3 give 2 + 3*17645 = 52937.
        int portraitHash = phonePortrait != null ? phonePortrait.hashCode() : 0;
        int landscapeHash = tabletLandscape != null ? tabletLandscape.hashCode() : 0;
        return portraitHash + landscapeHash * 17645;
    }

    @Override
    @NotNull
    public String toString() {
        // Null values print as "null", and all four slots are always listed.
        return "FixedNumberSpecification(" + phonePortrait + ", " + phoneLandscape + ", " + tabletPortrait + ", "
                + tabletLandscape + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
