/*
 * Binds a layout whose root RelativeLayout holds one EpgView found by ID, which is handed to the
 * superclass. There are no variables, so executeBindings only clears the dirty flag. Construction
 * maps two views, tags the root and schedules a first rebind through invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

public class FragmentGuideBinding extends EpgViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at the start, so bindings count as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout relativeLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EpgView goes in slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.epg_view, 1);
    }


    public FragmentGuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.drabelix.androidcore.epg.EpgView) bindings[1]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

}
