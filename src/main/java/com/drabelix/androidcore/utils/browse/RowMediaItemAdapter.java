/*
 * Concrete adapter for rows of MediaItem objects, binding each one to the media_item layout. When
 * the component is featured, position 0 gets the top bit of its view type set and is bound with a
 * two-column size, while every other position uses the single-column size. Every item must be a
 * MediaItem, because ids and view models are read through casts.
 */
package com.drabelix.androidcore.utils.browse;

import android.content.Context;

import com.drabelix.androidcore.utils.BR;
import com.drabelix.androidcore.utils.MediaItemSizer;
import com.drabelix.androidcore.utils.R;

@Deprecated
public class RowMediaItemAdapter extends RowItemAdapter {
    /**
     * The sign bit, equal to Integer.MIN_VALUE; OR-ing it in keeps the base type in the lower
     * bits. Since getItemType returns 0, the featured type is Integer.MIN_VALUE, which gives it a
     * view-holder pool separate from type 0.
     */
    public static final int MASK_FEATURED = 1 << 31;
    public static final int MASK_ITEM = -1 >>> 8;
    private Context context;

    /**
     * 2 for a featured component and 1 otherwise; the sizer-only constructor leaves it at 1, so no
     * item is featured.
     */
    private int featuredItemSpan = 1;

    public RowMediaItemAdapter(Context context, MediaItemSizer itemSizer) {
        super(itemSizer);
        this.context = context;
    }

    @Override
    protected MediaItemViewModel createViewModel(int viewType, RowItem item, MediaItemClickListener listener, int width, int height) {
        return new MediaItemViewModel((MediaItem) item, context, listener, width, height);
    }

    protected int getFeaturedItemHeight() {
        // createItemSizer returns the shared sizer, so a span of 2 asks for the size of two
        // columns.
        return createItemSizer().getItemHeight(featuredItemSpan);
    }

    protected int getFeaturedItemWidth() {
        return createItemSizer().getItemWidth(featuredItemSpan);
    }

    @Override
    protected String getItemId(RowItem mediaItem) {
        return ((MediaItem) mediaItem).getId();
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        // Every type, featured or not, inflates the same layout; only the bound size differs.
        return R.layout.media_item;
    }

    @Override
    protected int getItemType(RowItem item) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        if (featuredItemSpan > 1 && position == 0) {
            type |= MASK_FEATURED;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RowItemAdapterViewHolder holder, int position) {
        // The type is recomputed here to recover the featured flag, since onBindViewHolder is not
        // given the view type.
        int type = getItemViewType(position);
        RowItem item = getItems().get(position);

        boolean featured = (type & MASK_FEATURED) != 0;

        int width;
        int height;

        if (featured) {
            width = getFeaturedItemWidth();
            height = getFeaturedItemHeight();
        } else {
            width = getItemWidth();
            height = getItemHeight();
        }

        MediaItemViewModel viewModel = createViewModel(type, item, this, width, height);

        holder.getBinding().setVariable(BR.viewModel, viewModel);
        holder.getBinding().executePendingBindings();
    }

    public RowMediaItemAdapter(Context activityContext, MediaRowComponent mediaRowComponent) {
        super(activityContext, mediaRowComponent);
        this.featuredItemSpan = mediaRowComponent.isFeatured() ? 2 : 1;
        this.context = activityContext;
    }
}
