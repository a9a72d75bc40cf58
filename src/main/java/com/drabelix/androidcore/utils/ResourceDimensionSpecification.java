package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declaration of a dimension specification.
 *
 * <p>
 *     This represents a {@code DimenRes} from a resources file.<br/>
 *     Usually part of a string consisting of: {@code @dimen/resource_id} or {@code @dimen/resource_name}.
 * </p>
 */
public final class ResourceDimensionSpecification extends DimensionSpecification {
    private final int resourceId;
    @Nullable private final String resourceName;

    /**
     * Construct a specification from a given resource id.
     *
     * @param resourceId A resource id representing the dimension.
     */
    public ResourceDimensionSpecification(int resourceId) {
        // Zero is what getResourceId reports for a name-based instance, so it cannot also be
        // accepted as a real id.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Missing resourceId");
        }
        this.resourceId = resourceId;
        resourceName = null;
    }

    /**
     * Construct a specification from a given resource name.
     *
     * @param resourceName The name of a resource referencing the dimension.
     */
    public ResourceDimensionSpecification(@NotNull String resourceName) {
        super();
        this.resourceId = 0;
        this.resourceName = resourceName;
    }

    /**
     * Get the resource id for the specified resource or 0 if set using {@link #ResourceDimensionSpecification(String)}.
     *
     * @return The resource id or 0 if none.
     */
    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Get the resource name for the specified resource or {@code null} if set using
     * {@link #ResourceDimensionSpecification(int)}.
     *
     * @return The resource name or {@code null} if none.
     */
    @Nullable
    public final String getResourceName() {
        return resourceName;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, which compares the same id and name.
        return super.hashCode() + resourceId + (resourceName != null ? resourceName.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ResourceDimensionSpecification &&
               super.equals(other) &&
               resourceId == ((ResourceDimensionSpecification) other).getResourceId() &&
               Intrinsics.areEqual(resourceName, ((ResourceDimensionSpecification) other).getResourceName());
    }

    @NotNull
    @Override
    public String toString() {
        return "@dimen/" + (resourceId != 0 ? String.valueOf(resourceId) : resourceName);
    }

    @Nullable
    @Override
    public Float getDimension(@NotNull Context context) {
        if (resourceId != 0) {
            // The id path asks for no lookup; an invalid id makes the resources call throw rather
            // than return null.
            return context.getResources().getDimension(resourceId);
        }
        if (resourceName != null) {
            // A name is looked up as a dimen in the context's own package; an unknown name gives
            // null rather than an error.
            int resolvedId = context.getResources().getIdentifier(resourceName, "dimen", context.getPackageName());
            if (resolvedId != 0) {
                return context.getResources().getDimension(resolvedId);
            }
        }
        return null;
    }
}
