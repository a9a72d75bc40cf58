/*
 * Picks a RecyclerView layout manager for a teaser list from two flags and a column count.
 */
package app.teaser.factory;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the layout manager of a teaser list: a vertical list for collections and on phones, a
 * grid of numColumns otherwise.
 */
public class LayoutManagerFactory {

    public static RecyclerView.LayoutManager createLayoutManager(boolean isCollection, Context context, boolean smartPhone, int numColumns) {
        if (isCollection || smartPhone) {
            // Either flag alone gives a one-column list, and numColumns is ignored.
            return new LinearLayoutManager(context);
        }
        // GridLayoutManager rejects a span count below 1, so numColumns must be at least 1 here.
        return new GridLayoutManager(context, numColumns);
    }
}
