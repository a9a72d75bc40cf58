/*
 * Names the four layouts a browse row can take.
 */
package com.drabelix.androidcore.utils.browse;

/**
 * Layout of a browse row: RowLayoutManagerFactory picks the layout manager and decoration from it.
 */
@Deprecated
public enum BrowseRowType {
    SINGLE_ROW,
    DOUBLE_ROW,
    FEATURED_DOUBLE_ROW,
    GRID
}
