/*
 * Binds a layout made of a root LinearLayout and two text views found by view ID, and holds no
 * variables, so a binding pass only clears the dirty flag. The public constructor has
 * ViewDataBinding.mapBindings collect three views. The private constructor hands the two text
 * views to the superclass, tags the root and calls invalidateAll, which schedules the first
 * executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

public class ActivityElraraSubscribeBlock2LargeBinding extends SubsTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings resets
     * it to 0; invalidateAll marks it pending again with 1.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout linearLayout;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the title lands in slot 1 and the text in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subs_2_title, 1);
        sViewsWithIds.put(R.id.subs_2_text, 2);
    }


    public ActivityElraraSubscribeBlock2LargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    private ActivityElraraSubscribeBlock2LargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        // Stores this binding on the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
