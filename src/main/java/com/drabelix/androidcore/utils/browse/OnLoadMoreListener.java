package com.drabelix.androidcore.utils.browse;

/**
 * Responsible for triggering the load more action.
 */
@Deprecated
public interface OnLoadMoreListener {
    /**
     * Called for the given row; position is supplied by the caller.
     */
    void onLoadMore(BrowseModel browseModel, int position);
}
