package com.drabelix.androidcore.utils.browse;

/**
 * Anything a browse row can hold; RowItemAdapter lists, diffs and binds these.
 */
@Deprecated
public interface RowItem {
}
