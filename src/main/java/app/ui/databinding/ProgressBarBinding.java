/*
 * Binds a single ProgressBar root whose background tint follows an Integer progress value.
 * setProgress stores the value, sets dirty bit 1 and queues a rebind. executeBindings then unboxes
 * the value and passes it to ViewDataBinding-independent helper ViewBindings.tintBackground. No
 * observable fields are registered, so new values arrive only through setProgress or setVariable.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;

public class ProgressBarBinding
    extends ProgressBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // One bit per changed property; executeBindings refreshes only the affected views.
    private long mDirtyFlags = -1L;
    private final ProgressBar mboundView0;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        // One slot holds the root ProgressBar, because this layout declares no includes and no
        // id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ProgressBar) objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setProgress that arrives
            // during this pass sets a fresh bit and triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer progress = this.progress;
        int progressValue = 0;
        // Mask 3 covers bit 1 from setProgress and bit 2 from invalidateAll. A null progress
        // unboxes to 0, so setProgress(null) tints the bar with 0.
        if ((mDirtyFlags & 3L) != 0L) {
            progressValue = ViewDataBinding.safeUnbox(progress);
        }
        if ((mDirtyFlags & 3L) != 0L) {
            ViewBindings.tintBackground(this.mboundView0, progressValue);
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
            // Overwrites the initial all-ones flags with bit 2 alone, which is still inside mask
            // 3, so the first pass applies the tint.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override
    public void setProgress(Integer integer) {
        this.progress = integer;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding's property 95 before the rebind is queued.
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int n, Object object) {
        // Variable id 95 is the only one accepted; passing a non-Integer value makes the cast
        // throw ClassCastException.
        if (95 == n) {
            this.setProgress((Integer) object);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, because the constructor passes a count of 0, so there is never a
        // field change to handle.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
