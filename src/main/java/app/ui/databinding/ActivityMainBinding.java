/*
 * Binds the main activity layout with no data variables. A static table maps view ids to slots of
 * the array that mapBindings fills, and the private constructor hands those views to the base
 * binding. A dirty-flag long records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it because there is nothing to apply.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sbgtv.marqueesports.R;

public class ActivityMainBinding extends ActivityBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id, and slot 0 holds the root view, so mapBindings is asked
        // for 6 slots.
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.activity_root_layout, 3);
        sViewsWithIds.put(com.drabelix.dal.R.id.content, 4);
        sViewsWithIds.put(R.id.close_keyboard_overlay, 5);
    }
    // views
    private final RelativeLayout rootLayout;

    public ActivityMainBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (DrawerLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
              // Only one bit exists because nothing is bound; any nonzero value makes
              // hasPendingBindings return true.
              mDirtyFlags = 0x1L;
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
        return variableSet;
        }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll takes, so a request
            // arriving after this point sets it again for the next pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
