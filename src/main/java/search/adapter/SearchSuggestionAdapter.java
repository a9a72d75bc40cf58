/*
 * RecyclerView adapter that binds each search suggestion to a data-binding row through
 * SuggestionItemViewModel and reports row clicks to one listener. setSuggestions swaps the list
 * and rebinds every row. Each holder reads its adapter position when it is clicked, so the
 * reported position matches the current list.
 */
package search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.viewmodel.SuggestionItemViewModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.drabelix.dal.model.search.ApiSearchSuggestion;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SearchSuggestionViewHolder> {

    private List<ApiSearchSuggestion> suggestions = new ArrayList<>();
    /**
     * Only one listener; it must be set before any row is clicked, because onClick calls it
     * without checking.
     */
    private OnSuggestionClickListener clickListener;

    @Override
    public void onBindViewHolder(SearchSuggestionViewHolder holder, int position) {
        // A new view model per bind, so recycled rows carry nothing over.
        SuggestionItemViewModel viewModel = new SuggestionItemViewModel(suggestions.get(position));
        // 157 is the binding variable id of the item view model
        holder.getBinding().setVariable(157, viewModel);
        // Applies the binding now so a recycled row never shows the previous suggestion.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public SearchSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_suggestion_item, parent, false);
        return new SearchSuggestionViewHolder(view);
    }

    public void setSuggestions(List<ApiSearchSuggestion> suggestions) {
        // Stores the caller's list itself, so changes made to it later appear only after another
        // notify.
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnSuggestionClickListener listener){
        // Replaces any previous listener rather than adding to it.
        clickListener = listener;
    }

    public interface OnSuggestionClickListener {

        void onSuggestionClick(View view, int position, ApiSearchSuggestion suggestion);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }


    /**
     * Not static, so onClick can reach the adapter's listener and list.
     */
    class SearchSuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            ClickDebouncer.debounceClick(view);
            // getAdapterPosition can be NO_POSITION while a layout update is pending; such clicks
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position indexes the current list, so the suggestion passed is the one shown in
            // that row.
            clickListener.onSuggestionClick(view, position, suggestions.get(position));
        }

        /**
         * Private, yet the enclosing adapter can still call it in onCreateViewHolder.
         */
        private SearchSuggestionViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }
    }

}
