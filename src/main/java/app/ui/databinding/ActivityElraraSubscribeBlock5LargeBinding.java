/*
 * Binds a subscription block layout whose only bound value is a StyledButtonModel item, passed
 * straight to an included app-button binding. The title and price text views are located by id and
 * receive no bound values here. setItem and observed "all properties" changes set bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings hands the item to the
 * button, then runs the button's own bindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraSubscribeBlock5LargeBinding extends ItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the container, 1 the FrameLayout hosting the include, 2 the
        // included button binding, 3 the title and 4 the price.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1, new String[] {"widget_app_button"}, new int[] {2}, new int[] {com.sbgtv.marqueesports.R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.subs_5_title, 3);
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.subs_5_price, 4);
    }
    private final android.widget.LinearLayout containerLayout;
    private final AppButtonBinding appButtonBinding;
    private final FrameLayout mboundView1;
    /**
     * Only two bits are used: 0x1 for item replaced or all its properties changed, and 0x2 for
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityElraraSubscribeBlock5LargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityElraraSubscribeBlock5LargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root view of the layout, slot 0.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.appButtonBinding = (AppButtonBinding) bindings[2];
        setContainedBinding(this.appButtonBinding);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass hands the current item to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included button too, so it rebinds all of its values.
        appButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 157 is routed to setItem; any other id returns false.
        if (157 == variableId) {
            setItem((StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(StyledButtonModel Item) {
        // Observes the item under local id 0, so its change events reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StyledButtonModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(StyledButtonModel Item, int fieldId) {
        // Only property id 0 (all properties) is handled. A change to a single property returns
        // false, because this binding reads no individual field of the item and only forwards the
        // whole object.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // the update lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StyledButtonModel item = this.item;
        // 0x3 means the item was replaced, the item reported that all its properties changed, or a
        // full invalidation happened.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appButtonBinding.setViewModel(item);
        }
        // Runs the child's pending bindings right after it receives the item, so the button
        // updates in the same pass.
        executeBindingsOn(appButtonBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appButtonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
