/*
 * Subclass of androidx NestedScrollView that adds a protected scroll-range helper computed from
 * the first child.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * androidx NestedScrollView that makes its scroll range reachable for subclasses
 * (NestedIntelligentScrollView clamps its own moves to it).
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * How far the content can scroll: the child's height with its margins less the space inside
     * the padding, 0 when the child fits or there is none.
     */
    protected int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Only the first child counts, since a scroll view holds a single child.
        View child = getChildAt(0);
        // The child's layout params must be MarginLayoutParams, or this cast throws a
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 1200 px child with 10 px margins at top and bottom, in an 800 px view with 20
        // px padding top and bottom, gives 1220 − 760 = 460.
        return Math.max(0, childSize - parentSpace);
    }
}
