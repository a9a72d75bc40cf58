/*
 * RecyclerView adapter that shows a list of MvpdProvider items, inflating either the favorite or
 * the regular provider row layout depending on the flag given at construction. For each bound row
 * it builds a fresh MvpdProviderItemViewModel and marks it selected when its position equals
 * selectedPosition. It then sets that view model on the row's data binding. Clicks pass through
 * ClickDebouncer before reaching the caller's listener.
 */
package app.zenralix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;

import java.util.ArrayList;
import java.util.List;

import app.zenralix.model.MvpdProvider;
import app.zenralix.viewmodel.MvpdProviderItemViewModel;

public class MvpdProviderAdapter extends RecyclerView.Adapter<MvpdProviderAdapter.ProviderViewHolder> {
    class ProviderViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding getBinding() {
            return this.binding;
        }

        private ViewDataBinding binding;

        private ProviderViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every rebind of that row.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private List<MvpdProvider> items = new ArrayList<>();
    private boolean favoriteLayout;
    private BaseApplication app;
    private MvpdProviderItemViewModel.ItemClickListener listener;
    /**
     * Starts at 0, so the first row is passed to its view model as selected.
     */
    private int selectedPosition;

    public MvpdProviderAdapter(List<MvpdProvider> items, boolean favoriteLayout, BaseApplication app, MvpdProviderItemViewModel.ItemClickListener listener) {
        this.items = items;
        this.favoriteLayout = favoriteLayout;
        this.app = app;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MvpdProviderAdapter.ProviderViewHolder holder, int position) {
        // 157 is the BR id of the item view model variable
        holder.getBinding().setVariable(157, new MvpdProviderItemViewModel(items.get(position), position == selectedPosition, app, new MvpdProviderItemViewModel.ItemClickListener() {
            @Override
            public void onClick(View view, MvpdProvider item) {
                // The outer listener receives the click only after the view is debounced; the view
                // model drops this wrapper entirely for disabled items.
                ClickDebouncer.debounceClick(view);

                listener.onClick(view, item);
            }
        }));
        // Applies the new view model right away, so a recycled row does not briefly show the
        // previous item's data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public MvpdProviderAdapter.ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (favoriteLayout) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.mvpd_provider_favorite_item, parent, false);
        } else {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.mvpd_provider_item, parent, false);
        }
        return new ProviderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list handed to the constructor directly, so changes to it show only after the
        // caller notifies the adapter.
        return items.size();
    }
}
