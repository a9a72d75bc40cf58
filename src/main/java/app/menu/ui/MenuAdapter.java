/*
 * Shows the app menu in a RecyclerView, binding each row to a MenuItemViewModel and optionally
 * adding a synthetic Subscribe entry after the API items. The selected row and the subscribe
 * toggle are plain fields, and changing either redraws the whole list. Clicks are debounced and
 * passed on with the row's adapter position.
 */
package app.menu.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

import menu.viewmodel.MenuItemViewModel;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        private MenuViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // itemClickListener must already be set or the click throws a NullPointerException.
            // The position can be RecyclerView.NO_POSITION while the list is being updated.
            ClickDebouncer.debounceClick(v);

            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Taken from the parent in onCreateViewHolder rather than from the constructor argument, so it
     * is set before any row is bound.
     */
    private Context context;
    private StylingModel styling;
    private BaseApplication.Brand appCallback;
    private List<ApiMenuModel> menuItems;
    private int selectedPosition;
    private ItemClickListener itemClickListener;
    private boolean showSubscribe = false;
    private ApiMenuModel subscribeItem;

    public MenuAdapter(Context context, List<ApiMenuModel> menuItems, StylingModel styling, BaseApplication.Brand appCallback) {
        this.styling = styling;
        this.menuItems = menuItems;
        this.appCallback = appCallback;

        // Built once here. Its title is set only when a context was passed; otherwise it stays
        // unset.
        subscribeItem = new ApiMenuModel();
        subscribeItem.setType(PageLayoutCategory.Subscribe.getType());
        if (context != null)
            subscribeItem.setTitle(context.getString(R.string.menu_subscribe));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ApiMenuModel getItem(int position) {
        // An index equal to the list size maps to the subscribe entry even when showSubscribe is
        // false.
        if (position == menuItems.size()) {
            return subscribeItem;
        }
        return menuItems.get(position);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // With 4 API items and showSubscribe on, getItemCount is 5 and position 4 binds the
        // subscribe entry. All other positions index menuItems directly.
        final ApiMenuModel item = (showSubscribe && position == getItemCount() - 1) ?
            subscribeItem :
            menuItems.get(position);
        ViewDataBinding binding = holder.getBinding();
        MenuItemViewModel viewModel =
            new MenuItemViewModel(context, item, position == selectedPosition, styling, appCallback);
        // generated binding variable id of the menu item view model
        binding.setVariable(157, viewModel);
        // Binds at once so the row has its final content before RecyclerView measures it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(v);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setShowSubscribe(boolean showSubscribe) {
        this.showSubscribe = showSubscribe;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showSubscribe ? menuItems.size() + 1 : menuItems.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
