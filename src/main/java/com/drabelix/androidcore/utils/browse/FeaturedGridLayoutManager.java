package com.drabelix.androidcore.utils.browse;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This is a GridLayoutManager customization that accommodates for a featured first item
 * in the RecyclerView. It overrides the {@link GridLayoutManager} SpanSizeLookup
 * so that the first item occupies all columns.
 */
@Deprecated
public class FeaturedGridLayoutManager extends GridLayoutManager {
    public FeaturedGridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {

        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {

        super.onLayoutCompleted(state);
    }

    public FeaturedGridLayoutManager(Context context, int spanCount, int orientation,
                                     boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // The lookup is installed by this constructor. The two-argument constructor delegates here,
        // so it installs the same lookup.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans every column as the featured item; all later items take one
                // column each.
                return position == 0 ? spanCount : 1;
            }
        });
    }
}
