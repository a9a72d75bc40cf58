package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typeface definition by resource id or name and style.
 */
public final class ResourceTypefaceSpecification extends TypefaceSpecification {

    private final int resourceId;
    @Nullable private final String resourceName;
    private final int style;

    /**
     * Create a new typeface specification for the given resource id and given style.
     *
     * @param resourceId The resource id for the font definition.
     * @param style The style to apply for presentation.
     */
    public ResourceTypefaceSpecification(int resourceId, int style) {
        // Zero marks a name-based instance, so it is rejected as an id.
        if (resourceId == 0) {
            throw new IllegalArgumentException("Missing resourceId");
        }
        this.resourceId = resourceId;
        resourceName = null;
        this.style = style;
    }

    /**
     * Create a new typeface specification for the given resource name and given style.
     *
     * @param resourceName The resource name for the font definition.
     * @param style The style to apply for presentation.
     */
    public ResourceTypefaceSpecification(@NotNull String resourceName, int style) {
        super();
        this.resourceId = 0;
        this.resourceName = resourceName;
        this.style = style;
    }

    /**
     * Get the resource id for this specification should it be applicable.
     *
     * @return The resource id or 0 if not applicable.
     */
    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Get the resource name for this specification should it be applicable.
     *
     * @return The resource name or {@code null} if not applicable.
     */
    @Nullable
    public final String getResourceName() {
        return resourceName;
    }

    /**
     * Get the style to apply for presentation using this specification.
     *
     * @return The style to apply.
     */
    public final int getStyle() {
        return style;
    }

    @Override
    public int hashCode() {
        // Style is left out of both hashCode and equals, so two specs that differ only in style
        // compare equal.
        return super.hashCode() + resourceId + (resourceName != null ? resourceName.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ResourceTypefaceSpecification &&
               super.equals(other) &&
               resourceId == ((ResourceTypefaceSpecification) other).resourceId &&
               Intrinsics.areEqual(resourceName, ((ResourceTypefaceSpecification) other).resourceName);
    }

    @NotNull
    @Override
    public Typeface getTypeface() {
        // With no context there is no way to load the font resource, so the default typeface
        // carries the style instead.
        Typeface defaults = Typeface.create(Typeface.DEFAULT, style);
        return defaults;
    }

    @Nullable
    @Override
    public Typeface getTypeface(@NotNull Context context) {
        // When the font cannot be found the result is null rather than a default typeface; only a
        // found font gets the style applied.
        Typeface typeface = getBaseFont(context);
        if (typeface != null) {
            typeface = Typeface.create(typeface, style);
        }
        return typeface;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResourceTypefaceSpecification(");
        sb.append(resourceId != 0 ? String.valueOf(resourceId) : resourceName);
        sb.append(", ");
        // Only the bold and italic bits are named in the output; any other style bits are ignored
        // here.
        switch (style & Typeface.BOLD_ITALIC) {
            case Typeface.BOLD:
                sb.append("bold");
                break;
            case Typeface.ITALIC:
                sb.append("italic");
                break;
            case Typeface.BOLD_ITALIC:
                sb.append("bold|italic");
                break;
            default:
                sb.append("normal");
        }
        sb.append(")");
        String result = sb.toString();
        return result;
    }

    @Nullable
    private Typeface getBaseFont(Context context) {
        if (resourceId != 0) {
            return ResourcesCompat.getFont(context, resourceId);
        }
        if (resourceName != null) {
            // A name is looked up as a font in the context's own package; an unknown name returns
            // null.
            int resolvedId = context.getResources().getIdentifier(resourceName, "font", context.getPackageName());
            if (resolvedId != 0) {
                return ResourcesCompat.getFont(context, resolvedId);
            }
        }
        return null;
    }
}
