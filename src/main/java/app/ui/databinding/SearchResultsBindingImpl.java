/*
 * Binds the search results screen to a SearchViewModel, driving only the progress bar. Its
 * visibility follows the model's visibility value, and its indeterminate tint comes from a color
 * resource. setViewModel and one observed property set bits in mDirtyFlags, and executeBindings
 * updates each view whose mask overlaps the copied flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.viewmodel.SearchViewModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;

public class SearchResultsBindingImpl extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id; slots 0 to 2, the root, content layout and progress bar,
        // are filled without an id entry, giving 9 slots.
        sViewsWithIds.put(R.id.no_result_view, 3);
        sViewsWithIds.put(R.id.no_result_view_text, 4);
        sViewsWithIds.put(R.id.search_result_block, 5);
        sViewsWithIds.put(R.id.page_layout_component, 6);
        sViewsWithIds.put(R.id.suggestions_overlay, 7);
        sViewsWithIds.put(R.id.recycler_view_suggestions, 8);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    public SearchResultsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchResultsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (PageLayoutComponent) bindings[6]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[8]
                , (NestedScrollView) bindings[5]
                , (FrameLayout) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
              // 0x4 is the full-refresh bit, above the model bit 0x1 and the property bit 0x2.
              mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final SearchViewModel ViewModel) {
        // Observing at local field 0 routes the model's property changes to onSearchChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChange((SearchViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onSearchChange(final SearchViewModel Search, final int fieldId) {
        // Field id 0 marks the whole model, and 97 sets 0x2, the only property bit this binding
        // reads. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelVisibility = 0;
        final SearchViewModel ViewModel = this.viewModel;
        // Mask 0x7 covers a new model (0x1), a property change (0x2) and a full refresh (0x4). A
        // null model leaves visibility at 0, the value of View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.visibility
                    ViewModelVisibility = ViewModel.getVisibility();
                }
        }
        // The tint depends on no model value, so it is applied only on a full refresh such as the
        // constructor's; a property change with dirtyFlags 0x2 skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(ViewDataBinding.getColorFromResource(this.progressBar, R.color.orange)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibility(this.progressBar, (int)ViewModelVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
