package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.viewmodel.SearchViewModel;

import com.welnovio.tceverywhere.widgets.PageLayoutComponent;

/**
 * Base for the search results layout. Only the progress bar is kept as a field; the other views
 * passed in are not stored.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {
    protected SearchViewModel viewModel;
    public final ProgressBar progressBar;

    protected SearchResultsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final LinearLayout noResultView, final TextView noResultViewText, final PageLayoutComponent pageLayoutComponent, final ProgressBar progressBar, final RecyclerView recyclerViewSuggestions, final NestedScrollView searchResultBlock, final FrameLayout suggestionsOverlay
    ) {
        // Views other than progressBar are accepted for the signature and dropped.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
