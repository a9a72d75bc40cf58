/*
 * Binds a screen layout whose frame holds an included button, and hands one StyledButtonModel down
 * to that nested AppButtonBinding. setViewModel stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and passes the model to
 * the child before running the child's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the child, so the two bindings stay in step.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityElraraPwSentBinding extends ViewModelBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots in all: the widget_app_button include hangs under the view in slot 2, and its
        // binding fills slot 3, which the constructor casts to AppButtonBinding.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(2
            , new String[] {"widget_app_button"}
            , new int[] {3}
            , new int[] {com.sbgtv.marqueesports.R.layout.widget_app_button});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final AppButtonBinding appButton;
    // status bit map
    private long dirtyFlags = -1L;

    public ActivityElraraPwSentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ActivityElraraPwSentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.appButton = (AppButtonBinding) bindings[3];
        setContainedBinding(this.appButton);
        setRootTag(root);
        // Starts with every field dirty, so the first executeBindings sends the current model,
        // even when it is null, to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the model is sent to the child again.
                dirtyFlags = 0x2L;
        }
        appButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included button counts as pending here too.
        if (appButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewModel((com.welnovio.tceverywhere.global.utils.StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welnovio.tceverywhere.global.utils.StyledButtonModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welnovio.tceverywhere.global.utils.StyledButtonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welnovio.tceverywhere.global.utils.StyledButtonModel ViewModel, int fieldId) {
        // Only field id 0, the object as a whole, is tracked. Returning true lets the base class
        // schedule a rebind, while any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets a bit
            // for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welnovio.tceverywhere.global.utils.StyledButtonModel viewModel = this.viewModel;
        // 0x3 covers a new model (0x1) and a full invalidation (0x2); with neither set, the child
        // keeps the model it already holds.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appButton.setViewModel(viewModel);
        }
        // Runs the child's own pending bindings even when nothing changed here, so updates inside
        // the button still reach its views.
        executeBindingsOn(appButton);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appButton.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
