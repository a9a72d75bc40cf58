/*
 * Sets spacing for a horizontal grid of rows filled column by column. Every row except the last
 * gets spacing below it, and every column except the first gets spacing on its leading side. In
 * featured mode, item 0 sits in the last row of column 0, and later items start at column index
 * rows. For example, with 2 rows item 1 is row 0 column 2 and item 2 is row 1 column 2, so each of
 * them gets leading spacing.
 */
package com.drabelix.androidcore.utils.browse;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class RowMediaItemGridDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean isFeatured;
    private final int rows;
    private final int columns;
    private final boolean isReversedLayout;

    public RowMediaItemGridDecoration(boolean isFeatured, int rows, int columns, int spacing, boolean isReversedLayout) {
        this.isFeatured = isFeatured;
        this.rows = rows;
        this.columns = columns;
        this.spacing = spacing;
        this.isReversedLayout = isReversedLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        int row;
        int column;

        if (isFeatured) {
            // The featured item gets row rows - 1, so it gets no bottom spacing.
            if (position == 0) {
                row = rows - 1;
                column = 0;
            } else {
                position -= 1;
                row = position % rows;
                column = (position / rows) + rows;
            }
        } else {

            row = position % rows;
            column = position / rows;
        }

        // spacing below every row except the last one
        outRect.top = 0;
        outRect.bottom = (row < (rows - 1)) ? spacing : 0;

        boolean isRtlLayout = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Spacing goes on the left when both or neither of reversed and RTL hold; when exactly one
        // holds, it goes on the right.
        if (!(isReversedLayout ^ isRtlLayout)) {
            outRect.left = (column > 0) ? spacing : 0;
            outRect.right = 0;
        } else {
            outRect.right = (column > 0) ? spacing : 0;
            outRect.left = 0;
        }
    }

}
