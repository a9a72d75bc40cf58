/*
 * Binds a menu row, made of a root layout, a divider and a text view, to a MenuItemViewModel.
 * setViewModel registers the model as local field 0, onChangeViewModel turns its property
 * notifications into dirty bits, and executeBindings reads and writes only the values whose masks
 * those bits hit. With a null model, text, colours and visibility fall back to null or 0.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import menu.viewmodel.MenuItemViewModel;

public class MenuItemBinding extends AbstractStyledTextBinding  {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    // With no id map, mapBindings fills all three slots from tagged views: 0 is the root, 1 the
    // divider and 2 the text.
    viewsWithIds = null;
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  private final View divider;
  // dirty flag
  private  long dirtyFlags = -1L;

  public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    // Tags are cleared once the views are held in fields.
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a notification arriving mid-pass sets new
    // bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelTitleColor = 0;
    int viewModelDividerVisibility = 0;
    int viewModelAccentColor = 0;
    java.lang.String viewModelTitle = null;
    android.graphics.Typeface viewModelTypeface = null;
    MenuItemViewModel viewModel = this.viewModel;

    // Bits: 0x1 is a replaced model, 0x40 is invalidateAll, and 0x2, 0x4, 0x8, 0x10 and 0x20 stand
    // for field ids 60, 112, 137, 134 and 77. Each value's mask is 0x41 plus its own bit. For
    // example, id 137 sets 0x8, which only 0x49 contains, so just the typeface is re-read and
    // applied.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
        if (viewModel != null) {
          // read viewModel.typeface
          viewModelTypeface = viewModel.getTypeface();
        }
      }
      if ((dirtyFlags & 0x45L) != 0) {
        if (viewModel != null) {
          // read viewModel.dividerVisibility
          viewModelDividerVisibility = viewModel.getDividerVisibility();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (viewModel != null) {
          // read viewModel.titleColor
          viewModelTitleColor = viewModel.getTitleColor();
        }
      }
      if ((dirtyFlags & 0x43L) != 0) {
        if (viewModel != null) {
          // read viewModel.accentColor
          viewModelAccentColor = viewModel.getAccentColor();
        }
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {
      // The accent colour becomes a ColorDrawable for the divider background; with no model the
      // colour is 0, which gives a transparent drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelAccentColor));
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // Divider visibility comes from the model and falls back to 0 when there is no model.
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setVisibility(this.divider, viewModelDividerVisibility);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      this.text.setTypeface(viewModelTypeface);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      this.text.setTextColor(viewModelTitleColor);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.text, viewModelTitle);
    }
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask, so a full invalidation re-reads and rewrites all five values.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  private static final int BR_viewModel = 0;
  // field ids are the generated BR values
  private boolean onChangeViewModel(MenuItemViewModel viewModel, int fieldId) {
    // Field id 0 (BR_viewModel) sets 0x1, the bit shared with model replacement, so all values
    // rebind. Unlisted ids return false and request no rebind.
    if (fieldId == BR_viewModel) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 112) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 137) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 134) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the registered model, is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MenuItemViewModel) object, fieldId);
    }
    return false;
  }

  public void setViewModel(MenuItemViewModel ViewModel) {
    // Moves the change listener from the previous model to this one, so the old model's
    // notifications stop marking this row dirty.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that variable 157 changed, then schedules the rebind.
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 157 returns false; a value of the wrong type fails on the cast.
    if (157 == variableId) {
      setViewModel((MenuItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
