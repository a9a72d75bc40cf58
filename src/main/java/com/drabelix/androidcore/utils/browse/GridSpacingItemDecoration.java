/*
 * Computes per-item offsets so that a grid of spanCount columns gets even horizontal gaps,
 * optional outer margins and vertical spacing between rows. Each column's left and right share of
 * the horizontal spacing is derived from its column index, then swapped for right-to-left parents.
 * equals and hashCode let callers compare decorations by their settings.
 */
package com.drabelix.androidcore.utils.browse;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for spacing the grid items by pixels according to the given parameters
 * The itemSpacing will include also the top padding of the RV.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacingVertical;
    private final int spacingHorizontal;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(final int spanCount, final int spacing, final boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(final int spanCount, final int spacingHorizontal, final int spacingVertical, final boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof GridSpacingItemDecoration &&
                spanCount == ((GridSpacingItemDecoration) obj).spanCount &&
                spacingHorizontal == ((GridSpacingItemDecoration) obj).spacingHorizontal &&
                spacingVertical == ((GridSpacingItemDecoration) obj).spacingVertical &&
                includeEdge == ((GridSpacingItemDecoration) obj).includeEdge;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        final int position = parent.getChildAdapterPosition(view);
        final int column = position % spanCount;

        final boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // With edges, each column's left plus the previous column's right sum to the full spacing,
        // and both outer edges get the full amount. For spanCount 3 and spacing 30, column 0 gets
        // left 30 and right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30.
        if (includeEdge) {
            final int left = spacingHorizontal - column * spacingHorizontal / spanCount;
            final int right = (column + 1) * spacingHorizontal / spanCount;

            outRect.left = rtl ? right : left;
            outRect.right = rtl ? left : right;

            // Only first-row items get top spacing, and every item gets bottom spacing, which
            // forms the gap between rows.
            if (position < spanCount) { // top edge
                outRect.top = spacingVertical;
            }
            outRect.bottom = spacingVertical; // item bottom
        } else {
            // Without edges, the outer sides get nothing, yet inner gaps still sum to the spacing:
            // spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0.
            final int left = column * spacingHorizontal / spanCount;
            final int right = spacingHorizontal - (column + 1) * spacingHorizontal / spanCount;

            outRect.left = rtl ? right : left;
            outRect.right = rtl ? left : right;

            if (position >= spanCount) {
                outRect.top = spacingVertical; // item top
            }
        }
    }

    /**
     * Uses only spanCount and horizontal spacing. Objects equal under equals match on both, so
     * equal decorations share a hash.
     */
    @Override
    public int hashCode() {
        int result = spanCount;
        result = result + spacingHorizontal * 37;
        return result;
    }
}
