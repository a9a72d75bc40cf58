/*
 * Describes a typeface loaded from an app asset path and shares loaded typefaces through a
 * process-wide map keyed by path. Resolving with a Context checks the map, loads on a miss and
 * stores the result so that concurrent callers end up with one instance. Failed loads return null
 * and are not stored, so they are retried on the next call. Equality and hashing use only the
 * path.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssetTypefaceSpecification extends TypefaceSpecification {

    public static final Companion Companion = new Companion();
    /**
     * The map is static, so every instance with the same path shares one loaded typeface.
     */
    private static final ConcurrentHashMap<String, Typeface> cache = new ConcurrentHashMap<>();

    @NotNull
    private final String path;

    public AssetTypefaceSpecification(@NotNull String path) {
        super();
        this.path = path;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof AssetTypefaceSpecification && this.path.equals(((AssetTypefaceSpecification) other).path);
    }

    @NotNull
    public final String getPath() {
        return path;
    }

    @Override
    @NotNull
    public Typeface getTypeface() {
        // This overload reads no asset and returns the platform default typeface.
        return Typeface.DEFAULT;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AssetTypefaceSpecification(" + path + ")";
    }

    @Nullable
    private final Typeface retrieveTypeface(Context context) {
        try {
            // A runtime exception from loading is caught and turned into a null result.
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
        }

        return null;
    }

    @Override
    @Nullable
    public Typeface getTypeface(@NotNull Context context) {
        Typeface cached = cache.get(path);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = retrieveTypeface(context);
        if (typeface == null) {
            return null;
        }
        // putIfAbsent returns the earlier value, or null when this one was stored
        Typeface previous = cache.putIfAbsent(path, typeface);
        return previous != null ? previous : typeface;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
