/*
 * Maps a row component's browse row type to a layout manager and a matching item decoration.
 * SINGLE_ROW and DOUBLE_ROW give horizontal grids with one or two rows, and GRID gives a vertical
 * grid whose span is the column count. FEATURED_DOUBLE_ROW gives two rows plus a featured first
 * item. A null or unlisted row type is handled like SINGLE_ROW in both methods, and the
 * reversed-layout flag is passed to both.
 */
package com.drabelix.androidcore.utils.browse;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class RowLayoutManagerFactory {

    public static RecyclerView.ItemDecoration getItemDecoration(MediaRowComponent mediaRowComponent) {
        // TYPE_TRIPLE gives 3 and anything else gives 2; for row decorations this is passed along,
        // and for GRID it is the column count.
        int maxColumns = RowItemAdapter.getItemsPerScreen(mediaRowComponent.getColumnType());
        if (mediaRowComponent.getBrowseRowType() == null) {
            return new RowMediaItemGridDecoration(false, 1, maxColumns,
                    mediaRowComponent.getItemSpacing(), mediaRowComponent.isReversedLayout());
        }
        switch (mediaRowComponent.getBrowseRowType()) {
            case SINGLE_ROW:
                return new RowMediaItemGridDecoration(false, 1, maxColumns,
                        mediaRowComponent.getItemSpacing(), mediaRowComponent.isReversedLayout());
            case DOUBLE_ROW:
                return new RowMediaItemGridDecoration(false, 2, maxColumns,
                        mediaRowComponent.getItemSpacing(), mediaRowComponent.isReversedLayout());
            case GRID:
                // GRID uses a different decoration class, built from the column count and the
                // spacing rather than a row count.
                return new GridSpacingItemDecoration(maxColumns, mediaRowComponent.getItemSpacing(), false);
            case FEATURED_DOUBLE_ROW:
                return new RowMediaItemGridDecoration(true, 2, maxColumns,
                        mediaRowComponent.getItemSpacing(), mediaRowComponent.isReversedLayout());
            default:
                return new RowMediaItemGridDecoration(false, 1, maxColumns,
                        mediaRowComponent.getItemSpacing(), mediaRowComponent.isReversedLayout());
        }
    }

    public static RecyclerView.LayoutManager getLayoutManager(Context context, MediaRowComponent mediaRowComponent) {

        // For horizontal grids the span count is the number of rows, not columns.
        if (mediaRowComponent.getBrowseRowType() == null) {
            return new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,
                    mediaRowComponent.isReversedLayout());
        }
        switch (mediaRowComponent.getBrowseRowType()) {
            case SINGLE_ROW:
                return new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,
                        mediaRowComponent.isReversedLayout());
            case DOUBLE_ROW:
                return new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL,
                        mediaRowComponent.isReversedLayout());
            case GRID:
                // In a vertical grid the span is the column count, so TYPE_TRIPLE gives three
                // columns per line.
                int maxColumns = RowItemAdapter.getItemsPerScreen(mediaRowComponent.getColumnType());
                return new GridLayoutManager(context, maxColumns, GridLayoutManager.VERTICAL,
                        mediaRowComponent.isReversedLayout());
            case FEATURED_DOUBLE_ROW:
                // Paired with the featured decoration below, which treats item 0 as the featured
                // item.
                return new FeaturedGridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL,
                        mediaRowComponent.isReversedLayout());
            default:
                return new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,
                        mediaRowComponent.isReversedLayout());
        }
    }
}
