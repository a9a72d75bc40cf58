/*
 * Concrete binding for a collapsing page layout with an app bar, header holder and page component.
 * Construction maps the inflated views into five slots, hands them to CollapsingPageBinding and
 * marks the binding dirty. Variable id 157 is routed through setVariable, and a whole-object
 * change on the model registered in slot 0 sets dirty bit 0x1. executeBindings then clears the
 * pending bits without writing to any view.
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

public class PageBarBinding extends CollapsingPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    // Views with ids go to slots 2 to 4; the coordinator root and toolbar layout have no id here
    // and are found by their layout tags in slots 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.header_holder, 3);
    sViewsWithIds.put(R.id.page_layout_component, 4);
  }
  
  public PageBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private PageBarBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
    // One observable slot is reserved; each cast relies on the slot order above, so a layout
    // change that moves a view breaks these casts.
    super(bindingComponent, root, 1, (AppBarLayout)objArray[2], (CollapsingToolbarLayout)objArray[1], (CoordinatorLayout)objArray[0], (RelativeLayout)objArray[3], (PageLayoutComponent)objArray[4]);
    this.toolbarLayout.setTag((Object)null);
    this.coordinatorLayout.setTag((Object)null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onHeaderChange(PageViewModel paramPageViewModel, int paramInt) {
    // Only property id 0, a change of the whole object, dirties this binding; other ids return
    // false, so no rebind is requested for them.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 differs from the header bit 0x1; either keeps hasPendingBindings true until the
      // next executeBindings zeroes the flags.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    return onHeaderChange((PageViewModel)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    if (157 == paramInt) {
      setHeader((PageViewModel)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void setHeader(PageViewModel paramPageViewModel) {}
}
