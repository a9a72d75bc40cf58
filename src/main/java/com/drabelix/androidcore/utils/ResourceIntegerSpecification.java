package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declaration of an integral number specification.
 *
 * <p>
 *     This represents an {@code IntegerRes} from a resources file.<br/>
 *     Usually part of a string consisting of: {@code @integer/resource_id} or {@code @integer/resource_name}.
 * </p>
 */
public final class ResourceIntegerSpecification extends NumberSpecification {
    private final int resourceId;
    @Nullable
    private final String resourceName;

    /**
     * Construct a specification from a given resource id.
     *
     * @param resourceId A resource id representing the number.
     */
    public ResourceIntegerSpecification(int resourceId) {
        // Zero is the value that marks a name-based instance, so it is not accepted as an id.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Missing resourceId");
        }
        this.resourceId = resourceId;
        resourceName = null;
    }

    /**
     * Construct a specification from a given resource name.
     *
     * @param resourceName The name of a resource referencing the number.
     */
    public ResourceIntegerSpecification(@NotNull String resourceName) {
        super();
        this.resourceId = 0;
        this.resourceName = resourceName;
    }

    /**
     * Get the resource id for the specified resource or 0 if set using {@link #ResourceIntegerSpecification(String)}.
     *
     * @return The resource id or 0 if none.
     */
    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Get the resource name for the specified resource or {@code null} if set using
     * {@link #ResourceIntegerSpecification(int)}.
     *
     * @return The resource name or {@code null} if none.
     */
    @Nullable
    public final String getResourceName() {
        return resourceName;
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares.
        return super.hashCode() + resourceId + (resourceName != null ? resourceName.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ResourceIntegerSpecification &&
               super.equals(other) &&
               resourceId == ((ResourceIntegerSpecification) other).getResourceId() &&
               Intrinsics.areEqual(resourceName, ((ResourceIntegerSpecification) other).getResourceName());
    }

    @NotNull
    @Override
    public String toString() {
        return "@integer/" + (resourceId != 0 ? String.valueOf(resourceId) : resourceName);
    }

    @Nullable
    @Override
    public Number getNumber(@NotNull Context context) {
        // An integer resource is the only number form here, so getNumber hands off to getInteger.
        return getInteger(context);
    }

    @Nullable
    @Override
    public Integer getInteger(@NotNull Context context) {
        if (resourceId != 0) {
            // Ids are trusted as given; names below are looked up first and give null when they
            // are missing.
            return context.getResources().getInteger(resourceId);
        }
        if (resourceName != null) {
            // A name is looked up as an integer in the context's own package.
            int resolvedId = context.getResources().getIdentifier(resourceName, "integer", context.getPackageName());
            if (resolvedId != 0) {
                return context.getResources().getInteger(resolvedId);
            }
        }
        return null;
    }
}
