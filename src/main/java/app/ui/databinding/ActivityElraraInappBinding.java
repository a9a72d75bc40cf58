/*
 * Binds an in-app layout that has no variables. On construction it locates four views, hands the
 * slot-3 RelativeLayout to AbstractLayoutBinding and keeps the other three, then schedules one
 * pass whose only effect is tinting the progress bar's background dark green. The single dirty bit
 * 0x1 is set by invalidateAll and consumed by executeBindings, so the tint is reapplied each time
 * the binding is invalidated.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;

public class ActivityElraraInappBinding extends AbstractLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only verifying_layer is mapped by id, into slot 3 of the four-slot array; mapBindings
        // fills slots 0 to 2 from the layout itself.
        sViewsWithIds.put(R.id.verifying_layer, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll narrows the flags
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityElraraInappBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityElraraInappBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll takes, so an
        // invalidation arriving during a pass leaves a fresh bit for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.tintBackground(this.progressBar, ViewDataBinding.getColorFromResource(progressBar, R.color.dark_green));
        }
    }
}
