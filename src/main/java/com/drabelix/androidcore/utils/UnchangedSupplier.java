/*
 * A zero-argument Kotlin function that always returns the single UNCHANGED marker, which
 * SortedDiffResult uses as an endless sequence and takes count entries from to fill its initial
 * change list.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnchangedSupplier extends Lambda<SortedDiffResult.UNCHANGED> implements Function0<SortedDiffResult.UNCHANGED> {

    public static final UnchangedSupplier INSTANCE = new UnchangedSupplier();

    @NotNull
    @Override
    public final SortedDiffResult.UNCHANGED invoke() {
        return SortedDiffResult.UNCHANGED.INSTANCE;
    }

    UnchangedSupplier() {
        super(0);
    }
}
