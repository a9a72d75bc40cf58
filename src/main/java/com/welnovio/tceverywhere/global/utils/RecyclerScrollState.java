/*
 * Holds a RecyclerView's first visible item and its pixel offset so the scroll spot can be put
 * back later, for example after recreation. It is Serializable so it can be saved in a bundle or
 * file. Both methods do nothing when the view or its layout manager is null.
 */
package com.welnovio.tceverywhere.global.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public class RecyclerScrollState implements Serializable {

    /**
     * Adapter index of the first visible item; 0 until saved.
     */
    public int position;
    /**
     * Left or top edge of that item relative to the list, often negative when it is partly
     * scrolled off.
     */
    public int offset;

    public void saveScrollPosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // The cast needs a LinearLayoutManager (a GridLayoutManager is one). Any other kind throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //save current item position
        this.position = layoutManager.findFirstVisibleItemPosition();
        // get the view of the first visible item
        View v = layoutManager.findViewByPosition(position);
        // With an empty list the position is NO_POSITION, no view is found and the earlier offset
        // is kept.
        if (v != null) {
            //get offset of the first visible item
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                offset = v.getLeft();
            } else {
                offset = v.getTop();
            }
        }
    }

    /**
     * Scrolls so the saved item sits at the saved edge offset. For example, position 12 with
     * offset -40 puts item 12 40px above the top.
     */
    public void restoreScrollPosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //Restore position
        layoutManager.scrollToPositionWithOffset(position, offset);
    }
}
