/*
 * Binds teaser items into data-bound rows, choosing the layout and view model by item type:
 * live-now view models for Feed, sized TeaserViewModels for the other types, and default-sized
 * ones when no type is set. The adapter is also the click listener it gives its view models. On a
 * click it attaches an up-next list to the item, forwards the click to the outer listener, then
 * clears the list.
 */
package com.welnovio.tceverywhere.widgets.teaseritem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import livenow.viewmodel.LiveNowItemViewModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.widgets.badge.Badge;
import com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserItemType;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TeaserAdapter extends RecyclerView.Adapter<TeaserAdapter.TeaserViewHolder> implements TeaserClickListener {

    private Context context;
    private List<ApiTeaserModel> items = new ArrayList<>();
    private TeaserClickListener clickListener;
    private TeaserItemType itemType;
    private StylingModel styling;

    public TeaserAdapter(final Context context,
                         TeaserClickListener clickListener,
                         TeaserItemType itemType,
                         StylingModel styling) {
        this.context = context;
        this.clickListener = clickListener;
        this.itemType = itemType;
        this.styling = styling;
    }

    /**
     * Leaves itemType null, so rows use the teaser_item layout and the default TeaserViewModel
     * branch.
     */
    public TeaserAdapter(final Context context,
                         TeaserClickListener clickListener,
                         StylingModel styling) {
        this.context = context;
        this.clickListener = clickListener;
        this.styling = styling;
    }

    // Pair every item in the list with its successor into UpNextModels and return the result as a list
    private static List<UpNextModel> pairUpNext(List<ApiTeaserModel> models) {
        // For [A, B, C] this yields (A.id, B) and (B.id, C); the last item has no successor. Lists
        // of size 0 or 1 give an empty result, and a null successor is skipped.
        List<UpNextModel> upNextModels = new ArrayList<>();
        for (int i = 0; i < models.size() - 1; i++) {
            ApiTeaserModel current = models.get(i);
            ApiTeaserModel next = models.get(i + 1);
            if (next != null)
                upNextModels.add(new UpNextModel(current.getId(), next));
        }
        return upNextModels;
    }

    /**
     * Feed and any other unlisted type fall through to the small-item height.
     */
    private float itemHeight(final Context context){
        switch (itemType){
            case Small:
                return context.getResources().getDimension(R.dimen.media_item_height);
            case Medium:
                return context.getResources().getDimension(R.dimen.media_item_medium_height);
            case FullScreen:
                return context.getResources().getDimension(R.dimen.media_item_full_width_height);
            default:
            return context.getResources().getDimension(R.dimen.media_item_height);
        }
    }

    /**
     * FullScreen width comes from the enum's own size instead of a dimension resource.
     */
    private float itemWidth(final Context context){
        switch (itemType){
            case Small:
                return context.getResources().getDimension(R.dimen.media_item_small_width);
            case Medium:
                return context.getResources().getDimension(R.dimen.media_item_medium_width);
            case FullScreen:
                return TeaserItemType.FullScreen.getSize();
            default:
                return context.getResources().getDimension(R.dimen.media_item_small_width);
        }
    }

    /**
     * A badge is built only when its flag is set, otherwise null is passed. The size is always the
     * small-item dimensions, whatever the item type.
     */
    private LiveNowViewModel buildLiveViewModel(ApiTeaserModel teaserModel) {
        Badge vodBadge = null;
        if (teaserModel.hasPlusLabel()) {
            vodBadge = new Badge(context.getString(R.string.label_plus),
                    styling.getTeaser().getVodTagColor(),
                    styling.getTeaser().getVodTextColor());
        }
        Badge liveBadge = null;
        if (teaserModel.isLive()) {
            liveBadge = new Badge(context.getString(R.string.label_live),
                    styling.getTeaser().getStreamTextBoxColor(),
                    styling.getTeaser().getStreamLiveTagColor());
        }
        LiveNowViewModel liveNowItemViewModel = new LiveNowItemViewModel(clickListener, context, teaserModel, styling);
        liveNowItemViewModel.setImages(vodBadge, liveBadge);
        liveNowItemViewModel.setWidth(context.getResources().getDimension(R.dimen.media_item_small_width));
        liveNowItemViewModel.setHeight(context.getResources().getDimension(R.dimen.media_item_height));

        return liveNowItemViewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull TeaserViewHolder holder, int position) {
        // This lookup may return null when the inflated layout has no such id; the Feed branch
        // below covers that case.
        View mediaLayout = holder.getBinding().getRoot().findViewById(R.id.media_layout);
        // 157 is the binding variable id of the item view model
        if(itemType == null){
            // This constructor leaves the item size to the view model's defaults.
            holder.getBinding().setVariable(157, new TeaserViewModel(items.get(position), this, context, styling));
            holder.getBinding().executePendingBindings();
        }else{
            // A Feed row that does have a media layout falls through to the sized branch below.
            if(mediaLayout == null && itemType == TeaserItemType.Feed) {
                holder.getBinding().setVariable(157, buildLiveViewModel(items.get(position)));
            }else{
                // FullScreen teasers allow up to two label lines and drop all margins; other types
                // get an end margin as spacing between neighbouring items.
                if(itemType.equals(TeaserItemType.FullScreen)){
                    TextView mTextView = (TextView) mediaLayout.findViewById(R.id.teaser_label);
                    mTextView.setMinLines(1);
                    mTextView.setMaxLines(2);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mediaLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                }else{
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mediaLayout.getLayoutParams();
                    layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.media_item_end_spacing));
                }

                holder.getBinding().setVariable(157, new TeaserViewModel(items.get(position), this, context, itemWidth(context), itemHeight(context), styling));
            }

            // Applying the bindings immediately makes the row show the new item before it is
            // measured, instead of on the next frame.
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public TeaserViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Only Feed uses the live-now layout; every other type, and a null type, inflates
        // teaser_item.
        View v = itemType == TeaserItemType.Feed ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_live_now_item, parent, false) :
            LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teaser_item, parent, false);

        TeaserViewHolder teaserViewHolder = new TeaserViewHolder(v);
        return teaserViewHolder;
    }

    public void setItems(List<ApiTeaserModel> items) {
        // The list is held by reference and triggers a full refresh.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshItem(ApiTeaserModel item) {
        // indexOf matches by equals. An item not in the list is ignored, and a found one is
        // redrawn with itself as the change payload.
        int index = items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index, items.get(index));
        }
    }

    class TeaserViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        private TeaserViewHolder(View view) {
            super(view);
            // Attaches the data binding to the inflated view so onBindViewHolder can set its
            // variables.
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onTeaserClick(View view, ApiTeaserModel item) {
        // The up-next list exists on the item only while the outer listener runs, so that listener
        // must read it before returning.
        item.setLocalStreamOfUpNextModels(pairUpNext(items));
        clickListener.onTeaserClick(view, item);
        item.setLocalStreamOfUpNextModels(null);
    }
}
