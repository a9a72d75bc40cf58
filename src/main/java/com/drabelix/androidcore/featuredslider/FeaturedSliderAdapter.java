/*
 * Feeds a featured slider with media items and passes item clicks on to any number of listeners.
 * The base pager adapter asks for getRealCount and calls onCreateViewHolder and bindData. Each
 * bind wraps the item at that position in a fresh MediaItemViewModel sized for one item across,
 * with this adapter as its click listener, and onMediaItemClick then forwards the click to every
 * registered listener. setData swaps the list and tells the pager to redraw.
 */
package com.drabelix.androidcore.featuredslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.androidcore.utils.MediaItemSizer;
import com.drabelix.androidcore.utils.browse.MediaItem;
import com.drabelix.androidcore.utils.browse.MediaItemClickListener;
import com.drabelix.androidcore.utils.browse.MediaItemViewModel;
import com.drabelix.androidcore.utils.browse.MediaItemsList;
import com.drabelix.androidcore.utils.databinding.MediaItemCarouselBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Slider adapter over media items: each page is a media_item_carousel bound to a
 * MediaItemViewModel of one item's size, and its clicks are passed on to the added listeners.
 */
@Deprecated
@SuppressWarnings({"WeakerAccess", "unused"})
public class FeaturedSliderAdapter extends FeaturedSliderViewPagerAdapter<FeaturedSliderAdapter.SlideViewHolder>
        implements MediaItemClickListener {

    private final Context context;
    // Sized like the pager in FeaturedSliderView: one item per screen width.
    private final MediaItemSizer mediaItemSizer;
    // A plain list: adding the same listener twice delivers each click twice, and remove drops
    // only the first match.
    private final List<MediaItemClickListener> listeners = new ArrayList<>();
    private MediaItemsList mediaItems = new MediaItemsList();

    public FeaturedSliderAdapter(Context context) {
        this.context = context;
        this.mediaItemSizer = new MediaItemSizer(context);
    }

    public void addMediaItemClickListener(MediaItemClickListener listener) {
        listeners.add(listener);
    }

    public void clearMediaItemClickListener() {
        listeners.clear();
    }

    public void removeMediaItemClickListener(MediaItemClickListener listener) {
        listeners.remove(listener);
    }

    // Null gives an empty slider; the list is kept by reference.
    public void setData(MediaItemsList mediaItems) {
        this.mediaItems = MediaItemsList.obtain(mediaItems);
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(SlideViewHolder holder, int position) {
        // A new view model is made on every bind, so nothing from an earlier item stays on a
        // reused holder; position must be below getRealCount.
        holder.binding.setViewModel(new MediaItemViewModel(mediaItems.get(position), context, this,
                mediaItemSizer.getItemWidth(1), mediaItemSizer.getItemHeight(1)));
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getRealCount() {
        return mediaItems.size();
    }

    @Override
    protected SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached here; attaching it is left to whoever called
        // onCreateViewHolder.
        return new SlideViewHolder(MediaItemCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onMediaItemClick(View view, MediaItem item, int event) {
        // Listeners are called one after another in the order they were added; with none
        // registered, the click goes nowhere.
        for (MediaItemClickListener listener : listeners) {
            listener.onMediaItemClick(view, item, event);
        }
    }

    static class SlideViewHolder extends RecyclerView.ViewHolder {
        final MediaItemCarouselBinding binding;

        SlideViewHolder(MediaItemCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
