package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Specification for image using a resource id or name.
 *
 * <p>
 *     Usually part of a string consisting of: {@code @drawable/resource_id} or {@code @drawable/resource_name}.
 * </p>
 */
public final class ResourceImageSpecification extends ImageSpecification {

    private final int resourceId;
    @Nullable private final String resourceName;

    /**
     * Create a reference to a resource image by resource ID.
     *
     * @param resourceId The resource ID from the resources set represented by this specification.
     */
    public ResourceImageSpecification(int resourceId) {
        // Zero marks a name-based reference, so it cannot also be accepted as an id.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Missing resourceId");
        }
        this.resourceId = resourceId;
        resourceName = null;
    }

    /**
     * Create a reference to a resource image by resource name.
     *
     * @param resourceName The resource name as found in the resources set represented by this specification.
     */
    public ResourceImageSpecification(@NotNull String resourceName) {
        super();
        this.resourceId = 0;
        this.resourceName = resourceName;
    }

    /**
     * Get the resource ID referenced by this specification.
     *
     * @return The resource ID referenced or 0 if specified by name.
     */
    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Get the resource name referenced by this specification.
     *
     * @return The resource name referenced or {@code null} if specified by ID.
     */
    @Nullable
    public final String getResourceName() {
        return resourceName;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which compares the same two fields.
        return super.hashCode() + resourceId + (resourceName != null ? resourceName.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ResourceImageSpecification &&
               super.equals(other) &&
               resourceId == ((ResourceImageSpecification) other).resourceId &&
               Intrinsics.areEqual(resourceName, ((ResourceImageSpecification) other).resourceName);
    }

    @NotNull
    @Override
    public String toString() {
        return "ResourceImageSpecification(" + (resourceId != 0 ? Integer.toString(resourceId) : resourceName) + ")";
    }

    @Nullable
    @Override
    public Drawable getImmediateDrawable(@NotNull Context context) {
        if (resourceId != 0) {
            // The id is used directly, with no existence check.
            return ContextCompat.getDrawable(context, resourceId);
        }
        if (resourceName != null) {
            // A name is looked up as a drawable in the context's own package; an unknown name
            // returns null.
            int resolvedId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            if (resolvedId != 0) {
                return ContextCompat.getDrawable(context, resolvedId);
            }
        }
        return null;
    }
}
