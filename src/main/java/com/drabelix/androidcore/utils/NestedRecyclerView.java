/*
 * Adds no scrolling logic of its own: it only gives canScrollVertically another name and supplies
 * an OverScroller subclass.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a NestedIntelligentScrollView, which hands it the vertical scroll
 * while it still has room in that direction.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when the list can still move vertically in the direction of dy (down for dy > 0).
     */
    public boolean canScrollBy(int dy) {
        // Passes dy straight to canScrollVertically, so only the sign of dy matters and the layout
        // manager's own limits apply.
        return canScrollVertically(dy);
    }

    /**
     * Scroller that NestedIntelligentScrollView replays its flings with, step by step.
     */
    public static class DircetionalScroller extends OverScroller {
        /**
         * Behaves exactly like an OverScroller built with this interpolator; the subclass adds no
         * state.
         */
        public DircetionalScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
    }
}
