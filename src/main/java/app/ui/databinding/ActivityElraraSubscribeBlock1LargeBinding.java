/*
 * Binds a subscription block whose frame holds an included button binding. The block's
 * StyledButtonModel is handed to that child binding, and a title view gets fixed HTML text from a
 * string resource. setItem, setVariable and model property callbacks set bits in a dirty mask and
 * request a rebind. executeBindings snapshots and clears the mask, applies only the matching
 * updates, then runs the child's pending bindings. Invalidation, pending-work checks and the
 * lifecycle owner are forwarded to the child so both bindings stay in step.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraSubscribeBlock1LargeBinding extends ContentBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final FrameLayout frameLayout;
    private final AppButtonBinding includedButton;
    /**
     * Bit 1 marks a new or changed model and bit 2 a full invalidation; after construction it is
     * read and written under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityElraraSubscribeBlock1LargeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step keeps flags set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StyledButtonModel viewModel = this.item;
        // Mask 3 covers both bits, so the child receives the model after setItem, after a model
        // change callback or after invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            this.includedButton.setViewModel(viewModel);
        }
        // Only bit 2 leads here, so the resource text is rewritten on invalidateAll but not on
        // model changes.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setHtmlText(this.titleView, this.titleView.getResources().getString(R.string.elrara_has_account_text));
        }
        executeBindingsOn(this.includedButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Assigning 2 replaces any pending bit 1, but bit 2 still matches mask 3, so the model is
        // re-sent to the child anyway.
        this.includedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 157 is the id of the bound model variable
        if (157 == variableId) {
            setItem((StyledButtonModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setItem(StyledButtonModel viewModel) {
        // Registers a listener on the model as local field 0, so its callbacks arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((StyledButtonModel) object, fieldId);
    }

    private boolean onViewModelChanged(StyledButtonModel styledButtonModel, int fieldId) {
        // Only field id 0, meaning any change, marks bit 1; other ids return false because no
        // single property is bound here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedButton.setLifecycleOwner(lifecycleOwner);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The button layout is included inside the view at index 1, and its binding is stored at
        // index 3 of the mapped array.
        includes.setIncludes(1, new String[]{"widget_app_button"}, new int[]{3}, new int[]{R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subs_1_content, 4);
        sViewsWithIds.put(R.id.subs_1_title, 5);
        sViewsWithIds.put(R.id.subs_1_text, 6);
        sViewsWithIds.put(R.id.subs_promo_text, 7);
    }

    private ActivityElraraSubscribeBlock1LargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2]);
        // All bits are set while the views are wired; invalidateAll then sets the mask to 2 and
        // schedules the first pass.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.includedButton = (AppButtonBinding) bindings[3];
        setContainedBinding(this.includedButton);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
