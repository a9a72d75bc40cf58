/*
 * Picks the RecyclerView adapter for a teaser list; isCollection takes priority over smartPhone.
 */
package app.teaser.factory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.CollectionAdapter;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.TeaserAdapter;
import com.drabelix.dal.model.teaser.TeaserItemType;
import com.drabelix.dal.model.theme.StylingModel;

/**
 * Makes the adapter of a teaser list: rows of collections, or the teasers themselves (full width
 * on phones).
 */
public class TeaserAdapterFactory {

    public static RecyclerView.Adapter createAdapter(boolean isCollection, Context context, TeaserClickListener listener,
                                                     boolean smartPhone, StylingModel styling) {
        if (isCollection) {
            // Collections ignore smartPhone and styling and always use Small items.
            return new CollectionAdapter(context, listener, TeaserItemType.Small);
        }
        // Phones get FullScreen items; other devices use the TeaserAdapter constructor without an
        // item type, so that constructor's default type applies.
        return smartPhone ? new TeaserAdapter(context, listener, TeaserItemType.FullScreen, styling)
                : new TeaserAdapter(context, listener, styling);
    }
}
