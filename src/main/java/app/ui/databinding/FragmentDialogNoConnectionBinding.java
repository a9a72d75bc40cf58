/*
 * Binds a dialog layout whose root RelativeLayout holds a LinearLayout with an included button
 * layout, and forwards one StyledButtonModel to the included binding. setViewModel, or a change
 * notification from the model, sets bit 1 of dirtyFlags and requests a rebind; invalidateAll sets
 * bit 2 and also invalidates the child. executeBindings snapshots and clears the flags, pushes the
 * model into the child when either bit is set, then runs the child's pending bindings. Pending
 * state and the lifecycle owner reach the child as well.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class FragmentDialogNoConnectionBinding extends ItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout linearLayout;
    private final AppButtonBinding buttonBinding;

    private long dirtyFlags = -1L;

    private final RelativeLayout relativeLayout;

    static {
        // Three binding slots in total. The include sits inside slot 1, the LinearLayout, and its
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"widget_app_button"}, new int[] {2}, new int[] {R.layout.widget_app_button});
        sViewsWithIds = null;
    }


    public FragmentDialogNoConnectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Reached through onFieldChange for local field 0. Field id 0, a whole-object change, sets bit
     * 1 and returns true so a rebind is requested. Other field ids return false, because
     * executeBindings passes only the model itself.
     */
    private boolean onChangeViewModel(StyledButtonModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StyledButtonModel viewModel = this.viewModel;
        // 0x3 covers bit 1 (model set or changed) and bit 2 (invalidateAll). After construction
        // the flags are 2, and 2 & 3 = 2, so the child receives the current model, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonBinding.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so work pending inside the child is flushed too.
        ViewDataBinding.executeBindingsOn(buttonBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the value rather than ORing it, which drops the -1 start value; bit 2 alone
            // is enough because the mask in executeBindings includes it.
            dirtyFlags = 2;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(StyledButtonModel viewModel) {
        // Makes this binding the listener on the new model under local field 0, so the model's
        // change notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 157 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(157);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StyledButtonModel) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button binding observes the same lifecycle.
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 157 :
                // The cast throws ClassCastException if the value is not a StyledButtonModel; any
                // other id returns false.
                setViewModel((StyledButtonModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private FragmentDialogNoConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the registered model.
        super(bindingComponent, root, 1
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.buttonBinding = (AppButtonBinding) bindings[2];
        // Registers the included button binding as a child of this one.
        setContainedBinding(this.buttonBinding);

        setRootTag(root);
        invalidateAll();
    }

}
