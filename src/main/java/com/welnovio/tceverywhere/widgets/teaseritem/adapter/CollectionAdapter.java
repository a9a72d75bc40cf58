/*
 * Shows a vertical list of groups, each row holding a title, a tinted arrow and a horizontal
 * nested list of the group's teasers. Every bind creates a fresh TeaserAdapter for the row,
 * passing on the shared teaser click listener, item type and current styling. A click on a row
 * reports the whole group to the OnItemClickListener. setGroups supplies both the data and the
 * styling that holder construction reads, so it has to be called before rows are created, and
 * setOnItemClickListener before rows are clicked.
 */
package com.welnovio.tceverywhere.widgets.teaseritem.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.teaser.TeaserItemType;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionAdapterViewHolder> {

    private Context context;
    private List<ApiGroupListModel> groups = new ArrayList<>();
    /**
     * Keyed by adapter position, so binding a position again replaces its entry.
     */
    private SparseArray<TeaserAdapter> rowAdapters = new SparseArray<>();
    private TeaserClickListener teaserClickListener;
    private OnItemClickListener listener;
    private TeaserItemType itemType;
    private StylingModel styling;

    public CollectionAdapter(final Context context,
                             final TeaserClickListener teaserClickListener,
                             TeaserItemType itemType) {
        this.teaserClickListener = teaserClickListener;
        this.context = context;
        this.itemType = itemType;
    }

    /**
     * One span with HORIZONTAL orientation lays the teasers out as a single sideways-scrolling
     * row. Nested scrolling is switched off so this row does not take part in nested scrolling
     * with the parent list.
     */
    private TeaserAdapter createRowAdapter(final RecyclerView recyclerView) {
        TeaserAdapter rowAdapter = new TeaserAdapter(context, teaserClickListener, itemType, styling);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(rowAdapter);
        return rowAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CollectionAdapterViewHolder holder, int position) {
        holder.collectionTitle.setText(groups.get(position).getTitle());
        // A recycled holder gets a new row adapter on every bind, so it never keeps teasers from
        // its previous position.
        TeaserAdapter rowAdapter = createRowAdapter(holder.recyclerView);
        rowAdapters.append(position, rowAdapter);
        rowAdapter.setItems(groups.get(position).getTeasers());
    }

    @Override
    public CollectionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teaser_item_collection, parent, false);
        return new CollectionAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Styling is stored before the refresh so holders and row adapters created afterwards use it.
     * The list is held by reference, not copied.
     */
    public void setGroups(List<ApiGroupListModel> groups, StylingModel styling) {
        this.styling = styling;
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    class CollectionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.collection_title) TextView collectionTitle;
        @BindView(R.id.horizontalAdapter) RecyclerView recyclerView;
        @BindView(R.id.arrow) ImageView arrow;

        /**
         * Binding runs before the tint, and the tint reads the season color string from styling.
         */
        private CollectionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            arrow.setColorFilter(Color.parseColor(styling.getSeason().getTextBgColorOn()), PorterDuff.Mode.SRC_ATOP);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ClickDebouncer.debounceClick(v);
            // getAdapterPosition can be NO_POSITION while a layout update is pending; such clicks
            // are ignored.
            int position = getAdapterPosition();
            // Clicks that arrive while the position is unresolved are dropped instead of indexing
            // groups with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(v, groups.get(position));
        }
    }

    /**
     * Receives the clicked row view and the group that row shows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ApiGroupListModel item);
    }
}
