/*
 * A data-binding observable with a helper that announces several property changes at once, in the
 * given order.
 */
package com.drabelix.androidcore.utils;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public class BasisObservable extends BaseObservable {

    protected final void notifyPropertiesChanged(@NotNull int... properties) {
        for (int prop : properties) {
            notifyPropertyChanged(prop);
        }
    }

}
