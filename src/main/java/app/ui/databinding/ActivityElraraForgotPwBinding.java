/*
 * Binds a password-reset form layout to a StyledButtonModel. The model's accent color becomes the
 * input layout's selected border color, and the same model is handed to an included app-button
 * binding. Setting the model, or an observed change on it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, updates only the affected views,
 * then runs the included button's own bindings so both refresh in one pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraForgotPwBinding extends InputFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots: 0 is the root, 1 the container, 2 the input layout, 3 the
        // FrameLayout hosting the include, and 4 the included button binding. Slots 5 to 8 hold
        // views located only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 3 contains one widget_app_button include, and its binding object is stored in slot
        // 4, which the constructor casts to AppButtonBinding.
        sIncludes.setIncludes(
            3, new String[] {"widget_app_button"}, new int[] {4}, new int[] {com.sbgtv.marqueesports.R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.channel_logo, 5);
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.reset_title, 6);
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.reset_msg, 7);
        sViewsWithIds.put(com.sbgtv.marqueesports.R.id.forgot_pw_username, 8);
    }
    private final AppButtonBinding appButtonBinding;
    private final FrameLayout mboundView3;
    private final RelativeLayout mboundView0;
    /**
     * The bits are 0x1 for model replaced or all its properties changed, 0x2 for accent color
     * changed, and 0x4 for full invalidation. The constructor's invalidateAll call overwrites the
     * -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ActivityElraraForgotPwBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityElraraForgotPwBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.drabelix.androidcore.utils.CustomEditText) bindings[8]
            , (com.drabelix.androidcore.utils.StyleableTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.appButtonBinding = (AppButtonBinding) bindings[4];
        // Links the included button binding to this binding as its container.
        setContainedBinding(this.appButtonBinding);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass pushes the initial state to
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because both masks in executeBindings that
                // apply values (0x7 and 0x5) include 0x4.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included button as well, so it also rebinds all of its values.
        appButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included button still has
        // bindings of its own to run.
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
        // Variable id 157 is the only id this layout accepts. Any other id returns false, so the
        // caller can see the value was not taken.
        if (157 == variableId) {
            setViewModel((StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StyledButtonModel ViewModel) {
        // Registers a change listener on the new model under local id 0, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed object: the model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StyledButtonModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(StyledButtonModel ViewModel, int fieldId) {
        // Property id 0 (all properties) maps to the same bit as replacing the model. Ids other
        // than 0 and 1 are reported as unhandled.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // accent color
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while views are being updated sets fresh bits, so the next pass handles it instead of
        // losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAccentColor = 0;
        StyledButtonModel viewModel = this.viewModel;

        // 0x7 covers model replaced, accent color changed and full invalidation. With a null model
        // the color stays 0, so the border color is set to 0 rather than left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accentColor
                    viewModelAccentColor = viewModel.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.inputLayout.setSelectedBorderColor(viewModelAccentColor);
        }
        // 0x5 leaves out the accent-color bit. Example: dirty 0x2 passes the 0x7 test and updates
        // the border, but 0x2 & 0x5 is 0, so the same model is not handed to the button again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appButtonBinding.setViewModel(viewModel);
        }
        // Runs the included button's pending bindings now, after it has received the model, so it
        // reflects that model in this same pass.
        executeBindingsOn(appButtonBinding);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button uses the same lifecycle owner as this binding.
        appButtonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
