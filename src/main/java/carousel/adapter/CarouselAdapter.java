/*
 * Turns a list of teaser models into carousel pages for a featured slider and passes item clicks
 * to registered listeners. setTeasers replaces the list and styling together and triggers a full
 * rebind. bindData builds a new TeaserItemViewModel for each position from the adapter's compact
 * flag and styling, pushes it into the item's data binding, and stores the position as the view's
 * tag. Each view holder handles its own clicks by reading that tag back and handing the position
 * and matching teaser to every listener. getRealCount gives the base slider the number of teasers.
 */
package carousel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.drabelix.androidcore.featuredslider.FeaturedSliderViewPagerAdapter;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CarouselAdapter extends FeaturedSliderViewPagerAdapter<CarouselAdapter.CarouselViewHolder> {

    /**
     * Starts empty, so getRealCount is 0 and no page is bound before setTeasers supplies a list.
     */
    private List<ApiTeaserModel> teasers = new ArrayList<>();
    /**
     * Listeners are called in the order they were added; one added twice is called twice per
     * click.
     */
    private List<OnItemClickListener> clickListeners = new ArrayList<>();
    /**
     * Forwarded to every item view model, where it picks an aspect ratio of 1 instead of 1.77.
     */
    private boolean compact;
    /**
     * Null until setTeasers runs; with the empty starting list no page is bound while it is null.
     */
    private StylingModel styling;
    private Context context;

    public CarouselAdapter(Context context, boolean compact) {
        this.compact = compact;
        this.context = context;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        clickListeners.add(listener);
    }


    @Override
    protected void bindData(@NotNull CarouselViewHolder holder, int position) {
        // A new view model per bind keeps no state between recycled views, and it uses the styling
        // most recently set.
        TeaserItemViewModel viewModel = new TeaserItemViewModel(context, teasers.get(position), this.compact, this.styling);
        // 157 is the binding variable id of the item view model
        holder.getBinding().setVariable(157, viewModel);
        // Applies the new values immediately so a recycled view does not show the previous
        // teaser's data for a frame.
        holder.getBinding().executePendingBindings();
        // the position is read back in onClick
        holder.itemView.setTag(position);
    }

    @NotNull
    @Override
    protected CarouselViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager attaches the view itself; the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_item, parent, false);
        return new CarouselViewHolder(view);
    }

    /**
     * Not static, so it can read the adapter's current teasers and clickListeners.
     */
    class CarouselViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewDataBinding binding;

        CarouselViewHolder(View view) {
            super(view);
            // The item layout must be a data-binding layout; the binding is kept and reused on
            // every bind of this holder.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            ClickDebouncer.debounceClick(view);
            for (OnItemClickListener listener : clickListeners) {
                // The tag holds the position from the last bindData and is used as an index into
                // the current list; with a tag of 2, each listener gets (view, 2, teasers.get(2)).
                listener.onItemClick(view, (Integer) view.getTag(), teasers.get((Integer) view.getTag()));
            }
        }

    }

    /**
     * notifyDataSetChanged rebinds every page, so each page gets a new view model built with the
     * new styling.
     */
    public void setTeasers(List<ApiTeaserModel> teasers, StylingModel styling) {
        this.teasers = teasers;
        this.styling = styling;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, ApiTeaserModel model);
    }

    @Override
    public int getRealCount() {
        // Counts teasers only; this is 0 until setTeasers provides a non-empty list.
        return teasers.size();
    }
}
