/*
 * Data binding for a subscribe block whose root LinearLayout holds a frame that includes the
 * shared app button layout, plus title and price text views. Setting the StyledButtonModel item
 * marks it dirty and requests a rebind; executeBindings then hands the model to the included
 * button binding, which renders it. Dirty bit 0x1 means the item changed and 0x2 means a full
 * invalidation.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraSubscribeBlock5Binding extends ItemViewBinding {
  /**
   * Sized for the five mapped views; slot 1, the frame, includes widget_app_button as slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[] {"widget_app_button"}, new int[] {2},
        new int[] {R.layout.widget_app_button});
    sViewsWithIds = new SparseIntArray();
    // Plain views without expressions: title goes to slot 3 and price to slot 4.
    sViewsWithIds.put(R.id.subs_5_title, 3);
    sViewsWithIds.put(R.id.subs_5_price, 4);
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  private final FrameLayout frame;

  @NonNull
  private final AppButtonBinding buttonInclude;

  /**
   * Starts with every bit set so the first executeBindings applies everything.
   */
  private long mDirtyFlags = -1L;

  public ActivityElraraSubscribeBlock5Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityElraraSubscribeBlock5Binding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.frame = (FrameLayout) bindings[1];
    this.frame.setTag(null);
    this.buttonInclude = (AppButtonBinding) bindings[2];
    // Makes the included button binding a child of this one.
    setContainedBinding(this.buttonInclude);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onViewModelChanged(StyledButtonModel ViewModel, int fieldId) {
    // Field id 0 signals that the whole item changed; other property changes return false and
    // schedule nothing here.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((StyledButtonModel) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StyledButtonModel viewModel = this.item;


    // 0x3 covers both the item bit and the invalidateAll bit, so either one pushes the current
    // item, even null, to the button binding.
    if ((dirtyFlags & 0x3L) != 0) {
      buttonInclude.setViewModel(viewModel);
    }
    // Runs the included binding on every pass so its own pending changes are applied as well.
    executeBindingsOn(buttonInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs because 0x2 alone already forces the item to be passed on.
        mDirtyFlags = 0x2L;
    }
    buttonInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    buttonInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 157 is accepted; any other id returns false without changing state.
    if (157 == variableId) {
      setItem((StyledButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable StyledButtonModel Item) {
    // Observes the new item as local field 0, which is how its changes reach onFieldChange.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
}
