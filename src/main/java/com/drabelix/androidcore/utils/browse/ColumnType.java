/*
 * Names the two column counts a browse row can use.
 */
package com.drabelix.androidcore.utils.browse;

/**
 * How many items a row shows per screen width (see RowItemAdapter.getItemsPerScreen).
 */
@Deprecated
public enum ColumnType {
    TYPE_DOUBLE,
    TYPE_TRIPLE
}
