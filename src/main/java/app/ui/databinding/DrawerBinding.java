/*
 * Binds the navigation drawer layout. The constructor maps the root and three id'd views into
 * slots, hands the list, header and close views to DrawerBindingBase, and then marks the binding
 * fully dirty. A change on a watched menu model only sets a dirty bit. executeBindings clears the
 * bits without writing to any view, so hasPendingBindings reports false after each pass.
 * setVariable routes variable id 157 to setMenuModel.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import menu.viewmodel.MenuBaseViewModel;

public class DrawerBinding
    extends DrawerBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout drawerRoot;
    // One bit per changed property; nothing is bound from it in this layout.
    private long mDirtyFlags = -1L;

    /**
     * Field id 0 is the whole-object change notice. It sets bit 1 and returns true so that
     * ViewDataBinding schedules a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeMenuModel(MenuBaseViewModel menuBaseViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public DrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, and sViewsWithIds places the recycler, header and close
        // views at 1, 2 and 3, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root, 1, (TextView) objectArray[3], (RelativeLayout) objectArray[2], (RecyclerView) objectArray[1]);
        this.drawerRoot = (RelativeLayout) objectArray[0];
        // Clears the tag that was used to locate this view during mapping.
        this.drawerRoot.setTag(null);
        // Associates the root with this binding so it can later be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and overwrites any bits already set, including the
            // initial all-ones value.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public void setMenuModel(MenuBaseViewModel menuBaseViewModel) {
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int fieldId) {
        // Only local field 0 is observed; notices for any other index are rejected with false.
        if (n != 0) {
            return false;
        }
        return this.onChangeMenuModel((MenuBaseViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any variable id other than 157 is refused, so the caller learns this layout does not
        // accept it.
        if (157 == variableId) {
            this.setMenuModel((MenuBaseViewModel) object);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.drawer_header, 2);
        sViewsWithIds.put(R.id.drawer_close, 3);
    }
}
