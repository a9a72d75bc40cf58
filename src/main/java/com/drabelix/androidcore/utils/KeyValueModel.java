/*
 * Immutable, serializable pair of two non-null strings; the constructor throws if either argument
 * is null. With no equals or hashCode defined, instances compare by identity.
 */
package com.drabelix.androidcore.utils;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueModel implements Serializable {

    @NotNull
    private final String key;
    @NotNull
    private final String value;

    public KeyValueModel(@NotNull String key, @NotNull String value) {
        super();
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.key = key;
        this.value = value;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
