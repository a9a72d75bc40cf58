/*
 * Binds an observable list of row items into a RecyclerView through data binding, creating a fresh
 * view model for each bound position. Subclasses supply item ids, view types, layout ids and view
 * models, and the adapter sizes every item with a MediaItemSizer set to the column count of the
 * current column type. setData swaps the backing list, moves the single list-change callback from
 * the old list to the new one and diffs the two by id. After that, in-place edits made through
 * addItem, removeItem or updateItem reach the RecyclerView only through that callback. Clicks
 * coming from view models are passed on to each registered listener, and destroy detaches the
 * callback from the current list.
 */
package com.drabelix.androidcore.utils.browse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.androidcore.utils.BR;
import com.drabelix.androidcore.utils.MediaItemSizer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class RowItemAdapter extends RecyclerView.Adapter<RowItemAdapter.RowItemAdapterViewHolder>
        implements MediaItemClickListener {

    /**
     * Stays null under the sizer-only constructor until updateColumnType sets it.
     */
    private ColumnType columnType = null;
    private List<MediaItemClickListener> listeners = new ArrayList<>();
    /**
     * A single instance is kept so the same object can be removed from the old list before it is
     * attached to a new one.
     */
    private OnListChangedCallback onListChangedCallback = new OnListChangedCallback();
    /**
     * Null until setData is called; getItemCount treats null as empty, but the item edit methods
     * and getItemViewType need a list to be set first.
     */
    private RowItemsList<RowItem> rowItems;
    private MediaItemSizer itemSizer;
    /**
     * Set only by the component constructor, and needed by getItemDecoration and getLayoutManager.
     */
    private MediaRowComponent mediaRowComponent;
    private Context context;

    public RowItemAdapter(MediaItemSizer itemSizer) {
        this.itemSizer = itemSizer;
    }

    /**
     * A null result makes setData fall back to notifyDataSetChanged. Items are matched by id and
     * contents never compare equal, so every matched item is dispatched as a change and is
     * rebound.
     */
    private DiffUtil.DiffResult detectChanges(final RowItemsList<RowItem> oldItems, final RowItemsList<RowItem> newItems) {
        if (oldItems == null || newItems == null) {
            return null;
        }
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return TextUtils.equals(getItemId(oldItems.get(oldItemPosition), oldItemPosition),
                        getItemId(newItems.get(newItemPosition), newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return false;
            }
        });
    }

    /**
     * When the subclass id is empty or null, the position stands in for it: an id-less item at
     * index 4 gets "4" and matches only an item in the other list whose id resolves to "4".
     */
    private String getItemId(RowItem item, int position) {
        String id = getItemId(item);
        return TextUtils.isEmpty(id) ? String.valueOf(position) : id;
    }

    /**
     * TYPE_TRIPLE gives 3 columns and every other value gives 2; type must not be null, because
     * switching on a null enum throws.
     */
    public static int getItemsPerScreen(ColumnType type) {
        switch (type) {
            case TYPE_TRIPLE:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * The listener passed in is the adapter itself, so clicks come back through onMediaItemClick
     * and fan out to the registered listeners.
     */
    protected abstract MediaItemViewModel createViewModel(int itemType, RowItem item, MediaItemClickListener listener, int width,
                                                          int height);

    /**
     * The insert fires the list callback, which calls notifyItemRangeInserted, so no direct notify
     * is needed here.
     */
    public void addItem(RowItem mediaItem, int position) {
        rowItems.add(position, mediaItem);
    }

    public void addItemClickListener(MediaItemClickListener listener) {
        listeners.add(listener);
    }

    public void clearItemClickListeners() {
        listeners.clear();
    }

    public MediaItemSizer createItemSizer() {
        return itemSizer;
    }

    public void destroy() {
        if (rowItems != null) {
            this.rowItems.removeOnListChangedCallback(onListChangedCallback);
        }
    }

    protected abstract String getItemId(RowItem mediaItem);

    protected abstract int getItemLayoutId(int itemType);

    protected abstract int getItemType(RowItem item);

    public ColumnType getColumnType() {
        return columnType;
    }

    @Override
    public int getItemCount() {
        return rowItems == null ? 0 : rowItems.size();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return RowLayoutManagerFactory.getItemDecoration(mediaRowComponent);
    }

    /**
     * Size of an item spanning one column, under whatever column count the sizer currently has.
     */
    protected int getItemHeight() {
        return itemSizer.getItemHeight(1);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(rowItems.get(position));
    }

    protected int getItemWidth() {
        return itemSizer.getItemWidth(1);
    }

    public ObservableArrayList<RowItem> getItems() {
        return rowItems;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return RowLayoutManagerFactory.getLayoutManager(context, mediaRowComponent);
    }

    public MediaItemSizer getMediaItemSizer() {
        return itemSizer;
    }

    /**
     * Calls listeners in the order they were added; a listener added twice is called twice.
     */
    @Override
    public void onMediaItemClick(View view, MediaItem item, int position) {
        if (listeners != null && listeners.size() > 0) {
            for (MediaItemClickListener listener : listeners) {
                listener.onMediaItemClick(view, item, position);
            }
        }
    }

    public void removeItem(MediaItem mediaItem) {
        rowItems.remove(mediaItem);
    }

    public void removeItemClickListener(MediaItemClickListener listener) {
        listeners.remove(listener);
    }

    /**
     * Order matters: detach from the old list, diff old against new, then swap and attach, then
     * dispatch. Dispatching after the swap keeps getItemCount equal to the new size while
     * RecyclerView applies the updates.
     */
    public void setData(RowItemsList<RowItem> items) {
        if (rowItems != null) {
            this.rowItems.removeOnListChangedCallback(onListChangedCallback);
        }

        DiffUtil.DiffResult result = detectChanges(this.rowItems, items);

        this.rowItems = items;
        if (rowItems != null) {
            this.rowItems.addOnListChangedCallback(onListChangedCallback);
        }
        if (result == null) {
            notifyDataSetChanged();
        } else {
            result.dispatchUpdatesTo(RowItemAdapter.this);
        }
    }

    /**
     * Reconfigures the shared sizer so later binds use the new width; views that are already bound
     * are not notified here.
     */
    public void updateColumnType(ColumnType columnType) {
        this.columnType = columnType;
        this.itemSizer.withColumns(getItemsPerScreen(this.columnType));
    }

    /**
     * The item must already be in the list, because indexOf returns -1 otherwise. set fires
     * onItemRangeChanged for that index.
     */
    public void updateItem(RowItem mediaItem) {
        int index = rowItems.indexOf(mediaItem);
        rowItems.set(index, mediaItem);
    }

    /**
     * Only spacing and side padding are applied here; the column count is set afterwards by the
     * constructor.
     */
    private MediaItemSizer createItemSizer(Context context, MediaRowComponent mediaRowComponent) {
        return new MediaItemSizer(context)
                .withSpacing(mediaRowComponent.getItemSpacing())
                .withGlobalPadding(mediaRowComponent.getTotalSidePadding());
    }

    /**
     * executePendingBindings applies the new view model at once, so a recycled view does not show
     * the previous item's data until the next frame.
     */
    @Override
    public void onBindViewHolder(RowItemAdapterViewHolder holder, int position) {
        MediaItemViewModel viewModel = createViewModel(getItemViewType(position), rowItems.get(position), this,
                getItemWidth(), getItemHeight());
        holder.getBinding().setVariable(BR.viewModel, viewModel);
        holder.getBinding().executePendingBindings();

    }

    @Override
    public RowItemAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the value from getItemViewType, so a subclass can map its own types to
        // layouts.
        View view = inflater.inflate(getItemLayoutId(viewType), parent, false);
        return new RowItemAdapterViewHolder(view);
    }

    /**
     * The column count goes onto the sizer last, once the sizer has been built from the component.
     */
    public RowItemAdapter(Context activityContext, MediaRowComponent mediaRowComponent) {
        this.mediaRowComponent = mediaRowComponent;
        this.columnType = mediaRowComponent.getColumnType();
        this.itemSizer = createItemSizer(activityContext, mediaRowComponent);
        this.context = activityContext;
        this.itemSizer.withColumns(getItemsPerScreen(columnType));
    }

    /**
     * Turns each observable-list event into the matching RecyclerView notification.
     */
    private class OnListChangedCallback extends ObservableList.OnListChangedCallback {
        @Override
        public void onChanged(ObservableList sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            // Only a single-item move maps to notifyItemMoved; moves of several items fall back to
            // a full refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition);
            } else {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * The binding is created once per holder from the inflated view, so the item layout must be a
     * data-binding layout.
     */
    protected class RowItemAdapterViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public View getView() {
            return getBinding().getRoot();
        }

        private RowItemAdapterViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
