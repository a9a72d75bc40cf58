/*
 * Binds a search-results layout to a SearchViewModel, though only the progress bar is driven by
 * data: its visibility follows getVisibility() and it gets an orange background tint. The other
 * views are found by id or by tag and handed to the SearchResultsBinding constructor. setViewModel
 * and property changes with field id 0 or 97 set bit 0x1 or 0x2, and invalidateAll sets 0x4.
 * executeBindings applies the visibility on any of the three bits, but the tint only on 0x4.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

public class FragmentSearchResultLargeBinding extends SearchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These six ids are looked up in the inflated tree and stored in slots 3 to 8. Slots 0 to
        // 2 come from tagged views, so mapBindings needs nine slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.no_result_view, 3);
        viewsWithIds.put(R.id.no_result_view_text, 4);
        viewsWithIds.put(R.id.search_result_block, 5);
        viewsWithIds.put(R.id.page_layout_component, 6);
        viewsWithIds.put(R.id.suggestions_overlay, 7);
        viewsWithIds.put(R.id.recycler_view_suggestions, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // status bit map
    private long dirtyFlags = -1L;

    public FragmentSearchResultLargeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private FragmentSearchResultLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the id-found views plus the progress bar from tagged slot 2. The
        // argument order, not the slot order, must match the parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.welnovio.tceverywhere.widgets.PageLayoutComponent) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Clearing the tag on the progress bar, as on the root and content layout, removes the
        // marker mapBindings used to find it.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewModel((app.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.search.viewmodel.SearchViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChange((app.search.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSearchChange(app.search.viewmodel.SearchViewModel ViewModel, int fieldId) {
        // Field id 0 means the model object itself changed. Field id 97 sets 0x2, which only
        // causes getVisibility() to be read again. Other ids return false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        app.search.viewmodel.SearchViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves visibility at 0, which is View.VISIBLE, so the progress bar
                // shows until a model says otherwise.
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
        }
        // The tint is applied only on a full invalidation, meaning the first pass after
        // construction or a later invalidateAll; swapping the model does not repaint it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.tintBackground(this.progressBar, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBar, com.sbgtv.marqueesports.R.color.orange));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reapplies the visibility. For example, a field 97 notification
            // gives 0x2, which passes the 0x7 mask but not the tint check.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setVisibility(this.progressBar, viewModelVisibility);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.visibility
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
