/*
 * Binds a collapsing-page layout whose five views (coordinator, toolbar layout, app bar, header
 * holder and page component) are found by mapBindings and handed to CollapsingPageBinding. No view
 * reads from PageViewModel, so the dirty flags only record that a pass is pending, and
 * executeBindings just clears them.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;

import page.viewmodel.PageViewModel;

public class PageLayoutBinding extends CollapsingPageBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        // Views that have an id but no binding expression are looked up by id into array slots 2
        // to 4; slots 0 and 1 are found through layout tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.app_bar_layout, 0x2);
        PageLayoutBinding.sViewsWithIds.put(R.id.header_holder, 0x3);
        PageLayoutBinding.sViewsWithIds.put(R.id.page_layout_component, 0x4);
    }
    
    public PageLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 0x5, PageLayoutBinding.sIncludes, PageLayoutBinding.sViewsWithIds));
    }
    
    /**
     * Sets 0x1 only for id 0, the all-properties change; every other id returns false.
     */
    private boolean onChangePageViewModel(final PageViewModel obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Replaces the flags with 0x2, so hasPendingBindings stays true until the next executeBindings
     * clears them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangePageViewModel((PageViewModel)o, n2);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (157 == n) {
            this.setPageViewModel((PageViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * The super call depends on the array order from mapBindings: the root coordinator at 0, the
     * toolbar layout at 1, then the id-mapped slots. Only the two tagged views have their tags
     * cleared. The -1 start value is replaced with 0x2 by invalidateAll.
     */
    private PageLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (AppBarLayout)array[2], (CollapsingToolbarLayout)array[1], (CoordinatorLayout)array[0], (RelativeLayout)array[3], (PageLayoutComponent)array[4]);
        this.mDirtyFlags = -1L;
        this.toolbarLayout.setTag((Object)null);
        this.coordinatorLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    // The layout binds no expressions to this variable.
    public void setPageViewModel(final PageViewModel pageViewModel) {}
}
