package com.drabelix.androidcore.utils.browse;

/**
 * Sends scroll events data to the listener.
 */
@Deprecated
public interface OnScrollEventListener {
    /**
     * Reports visible item positions and the total item count for the given row.
     */
    void onScrollEvent(BrowseModel browseModel, int firstVisibleItemPos, int lastVisibleItemPos, int totalItemCount);
}
