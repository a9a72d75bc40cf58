/*
 * Binds a progress layer whose only bound value is a fixed white tint on its progress bar. The
 * constructor maps five slots, stores the views and invalidates, and the next executeBindings pass
 * applies the tint. With no variables or observed fields, only invalidateAll brings the tint back.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.sbgtv.marqueesports.R;

public class FragmentProgressLayerBinding extends AbstractStationProgressBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 2 to 4 are found by id; slot 0, the root, and slot 1, the progress bar, come from
    // tagged views.
    viewsWithIds.put(R.id.progress_layer, 2);
    viewsWithIds.put(R.id.progress, 3);
    viewsWithIds.put(R.id.station_select_loader, 4);
  }

  // views
  private final RelativeLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public FragmentProgressLayerBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private FragmentProgressLayerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed local fields. The arguments follow the base constructor's order, and the base
    // keeps the first progress bar as its field.
    super(bindingComponent, root, 0,
        (android.widget.ProgressBar) bindings[1],
        (android.widget.ProgressBar) bindings[3],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.RelativeLayout) bindings[4]
    );
    // Tags are cleared once the views are held in fields.
    this.progressBar.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Bit 0x1 is set only by invalidateAll, including the call in the constructor, so the tint is
    // applied on the first pass and after each invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      // The colour is resolved from the resource through the progress bar's context.
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.tintBackground(
          this.progressBar, getColorFromResource(this.progressBar, R.color.white));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
