package com.drabelix.androidcore.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Specification for color using a resource id or name.
 *
 * <p>
 *     Usually part of a string consisting of: {@code @color/resource_id} or {@code @color/resource_name}.
 * </p>
 */
public final class ResourceColorSpecification extends ColorSpecification {

    private final int resourceId;
    @Nullable private final String resourceName;

    /**
     * Constructor for resource reference by id.
     *
     * @param resourceId The resource id for the color.
     */
    public ResourceColorSpecification(int resourceId) {
        // Zero means "no id" in this class, so it is rejected here; otherwise an id-built instance
        // could not be told apart from one that has neither an id nor a name.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Missing resourceId");
        }
        this.resourceId = resourceId;
        resourceName = null;
    }

    /**
     * Constructor for resource reference by name.
     *
     * @param resourceName The resource name for the color.
     */
    public ResourceColorSpecification(@NotNull String resourceName) {
        super();
        this.resourceId = 0;
        this.resourceName = resourceName;
    }

    /**
     * Get the resource id if any represented by this specification, 0 otherwise.
     *
     * @return The resource id for this specification or 0 for resource name or unspecified.
     */
    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Get the resource name if any represented by this specification, null otherwise.
     *
     * @return The resource name for this specification or null for resource id or unspecified.
     */
    @Nullable
    public final String getResourceName() {
        return resourceName;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares the same id and name.
        return super.hashCode() + resourceId + (resourceName != null ? resourceName.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ResourceColorSpecification &&
               super.equals(other) &&
               resourceId == ((ResourceColorSpecification) other).getResourceId() &&
               Intrinsics.areEqual(resourceName, ((ResourceColorSpecification) other).getResourceName());
    }

    @NotNull
    @Override
    public String toString() {
        // When there is no id, the name is printed, giving a form such as @color/name.
        return "@color/" + (resourceId != 0 ? Integer.toString(resourceId) : resourceName);
    }

    @Nullable
    @Override
    public Integer getColor(@NotNull Context context) {
        int resolvedId;
        if (resourceId != 0) {
            resolvedId = resourceId;
        } else if (resourceName != null) {
            // A name is looked up as a color in the context's own package, and 0 comes back when
            // no such resource exists.
            resolvedId = context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
        } else {
            // Neither an id nor a name was set
            return null;
        }
        // An unresolved name yields null, so callers apply their own fallback.
        if (resolvedId != 0) {
            return ContextCompat.getColor(context, resolvedId);
        } else {
            // Could not resolve resource for context
            return null;
        }
    }
}
