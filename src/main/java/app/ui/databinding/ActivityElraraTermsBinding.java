/*
 * Binds a static terms layout. mapBindings finds the root LinearLayout and one text view, and
 * because there are no observed fields or expressions, each rebind pass only clears the dirty
 * flags.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityElraraTermsBinding extends AbstractElraraTermsBinding  {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new android.util.SparseIntArray();
    // The terms text is found by id into slot 1; slot 0 is the root, which makes two slots.
    viewsWithIds.put(com.sbgtv.marqueesports.R.id.elrara_terms_text, 1);
  }
  // views
  private final android.widget.LinearLayout termsText;
  // dirty flag
  private  long dirtyFlags = -1L;

  public ActivityElraraTermsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private ActivityElraraTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is registered for observation, so no field change reaches
    // onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.termsText = (android.widget.LinearLayout) bindings[0];
    this.termsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view value depends on data, so the pass only consumes the flags, after which
    // hasPendingBindings reports false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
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
        // Marks the binding dirty so that one empty pass is scheduled.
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
