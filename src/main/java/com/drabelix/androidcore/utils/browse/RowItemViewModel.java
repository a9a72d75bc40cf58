/*
 * Empty observable base type for row item view models.
 */
package com.drabelix.androidcore.utils.browse;

import androidx.databinding.BaseObservable;

@Deprecated
public abstract class RowItemViewModel extends BaseObservable {
}
