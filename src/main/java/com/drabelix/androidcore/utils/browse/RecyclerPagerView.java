package com.drabelix.androidcore.utils.browse;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.androidcore.utils.R;

/**
 * Horizontally paging recycler view.
 * Supports fling scroll and page scrolling for both LTR and RTL cases and different types of items,
 * based on provided side spacing.
 * <p>
 * For images there is and item decoration class {@link GridSpacingItemDecoration} and padding the whole
 * row, for arrangement of the items.
 * <p>
 * <p>
 * Note:
 * - Side spacing should include visual spacing that would be visible on screen even if there is no more items
 * to scroll to.
 * - This implementation of spacing requires having all items with equal height and equal item decoration
 * for side.
 */
@Deprecated
public class RecyclerPagerView extends RecyclerView {
    private int sideSpacing;

    public RecyclerPagerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RecyclerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RecyclerPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private int getDecoratedSpacing(GridLayoutManager gridLayoutManager, View view) {

        if (isRTL()) {
            return gridLayoutManager.getRightDecorationWidth(view);
        } else {
            return gridLayoutManager.getLeftDecorationWidth(view);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        /* Force to clip to padding */
        setClipToPadding(false);
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RecyclerPagerView, defStyle, 0
        );

        // Defaults to 0 when the attribute is absent; the value is applied as left and right
        // padding.
        int sideSpacing = styledAttributes.getDimensionPixelSize(R.styleable.RecyclerPagerView_sideSpacing, 0);
        setSideSpacing(sideSpacing);
    }


    private boolean isRTL() {
        // Treats a reversed layout as RTL, rather than the view's layout direction. This requires
        // a LinearLayoutManager, or the cast fails.
        return ((LinearLayoutManager) getLayoutManager()).getReverseLayout();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int scrollDistanceForward = 0;
        int scrollDistanceBackward = 0;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        // Uses the full display width, not this view's width, so the math assumes the view spans
        // the screen.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        View leftVisibleView = gridLayoutManager.findViewByPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition());
        View rightVisibleView = gridLayoutManager.findViewByPosition(gridLayoutManager.findLastCompletelyVisibleItemPosition());

        View leftCompleteItemView = gridLayoutManager.findViewByPosition(gridLayoutManager.findFirstVisibleItemPosition());
        View rightCompleteItemView = gridLayoutManager.findViewByPosition(gridLayoutManager.findLastVisibleItemPosition());
        if (leftVisibleView != null && rightVisibleView != null) {

            int startPosition = leftVisibleView.getLeft();
            int endPosition = rightVisibleView.getRight();
            int decoration = getDecoratedSpacing(gridLayoutManager, rightVisibleView);
            // Scrolls forward until the last fully visible item's right edge lands at the side
            // spacing, less the decoration already around that item.
            scrollDistanceForward = endPosition - (getSideSpacing() - decoration);
            scrollDistanceBackward = (screenWidth - startPosition) - (getSideSpacing() - decoration);

        } else {
            // For the more column side case, we do not include the whole side space as one item
            if (leftCompleteItemView == null || rightCompleteItemView == null) {
                return super.fling(velocityX, velocityY);
            }
            int startPosition = 0;
            int decoration = 0;
            int endPosition;
            if (isRTL()) {
                startPosition = leftCompleteItemView.getRight();
                endPosition = rightCompleteItemView.getRight();
                decoration = getDecoratedSpacing(gridLayoutManager, rightCompleteItemView);
            } else {
                startPosition = rightCompleteItemView.getLeft();
                endPosition = leftCompleteItemView.getRight();

            }
            if (isRTL()) {
                scrollDistanceForward = startPosition - (getSideSpacing() - decoration);
            } else {
                scrollDistanceForward = startPosition - getSideSpacing();
            }
            scrollDistanceBackward = screenWidth - endPosition - getSideSpacing();
            // If the computed distance would reverse the direction, the item's left edge is used
            // instead.
            if (scrollDistanceBackward < 0) {
                scrollDistanceBackward = rightCompleteItemView.getLeft();
            }
        }

        // Positive x velocity pages forward and anything else pages backward. Returning true
        // consumes the fling, so the default fling never runs.
        if (velocityX > 0) {
            smoothScrollBy(scrollDistanceForward, 0);
        } else {
            smoothScrollBy(-scrollDistanceBackward, 0);
        }
        return true;
    }

    public int getSideSpacing() {
        return sideSpacing;
    }

    public void setSideSpacing(int sideSpacing) {
        this.sideSpacing = sideSpacing;
        // Replaces the horizontal padding with the side spacing while keeping top and bottom
        // padding.
        setPadding(sideSpacing, getPaddingTop(), sideSpacing, getPaddingBottom());
    }
}
