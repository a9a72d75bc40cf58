/*
 * Binds a tab item layout that has no variables or expressions. It only locates the indicator view
 * and the platform text1 view for the BaseFooterBinding base. Its single dirty bit exists so that
 * hasPendingBindings reports a pass after invalidateAll, until executeBindings clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

public class TabItemBinding extends BaseFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        // android.R.id.text1 is the platform's standard text view id, so the view is found by that
        // id.
        sViewsWithIds.put(android.R.id.text1, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Only bit 0x1 is used. The constructor's invalidateAll replaces the all-ones start value with
     * it.
     */
    private long dirtyFlags = -1L;
    public TabItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // There is nothing to bind, so running the pass only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so no field change can
        // schedule a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    private TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator is at index 1 and text1 at index 2, with the root at index 0, for a total
        // of 3 mapped views.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so the first executeBindings pass runs and clears it.
        invalidateAll();
    }

}
