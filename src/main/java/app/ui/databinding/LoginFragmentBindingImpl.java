/*
 * Binds the login fragment layout to a StyledButtonModel. The model's accent color tints the
 * username and password borders, its background fills the login layout, and the same model is
 * passed to the included app button binding. setViewModel and observed property changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads those bits, refreshes only the
 * affected views and finally runs the child binding, which is also invalidated, checked for
 * pending work and given the lifecycle owner together with this one.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.CustomEditText;
import com.drabelix.androidcore.utils.StyleableTextInputLayout;

public class LoginFragmentBindingImpl extends LoginBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 4 is the FrameLayout that hosts the included widget_app_button layout, and the
        // included binding itself lands in slot 6 of the 12-slot array.
        sIncludes.setIncludes(4, new String[] {"widget_app_button"}, new int[] {6}, new int[] {R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 are found by id; slots 0 to 5 are filled by mapBindings without an id
        // entry.
        sViewsWithIds.put(R.id.channel_logo, 7);
        sViewsWithIds.put(butterknife.R.id.title, 8);
        sViewsWithIds.put(R.id.login_username, 9);
        sViewsWithIds.put(R.id.login_password, 10);
        sViewsWithIds.put(R.id.login_reset_pw_after_update_text_view, 11);
    }
    // views
    private final FrameLayout rootFrame;
    private final AppButtonBinding appButtonBinding;

    public LoginFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which setViewModel uses
        // for the model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[1]
                , (Button) bindings[5]
                , (StyleableTextInputLayout) bindings[3]
                , (StyleableTextInputLayout) bindings[2]
                , (CustomEditText) bindings[10]
                , (TextView) bindings[11]
                , (CustomEditText) bindings[9]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[8]
        );
        this.channelLogo.setTag(null);
        this.loginLayout.setTag(null);
        this.usernameLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.appButtonBinding = (AppButtonBinding) bindings[6];
        // Makes the included binding a child of this one so its work runs from this binding's
        // executeBindings.
        setContainedBinding(this.appButtonBinding);
        this.loginButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
              // 0x8 is the full-refresh bit, and every mask in executeBindings (0xf, 0xb, 0xd,
              // 0x9) contains it, so the next pass rewrites all bound views.
              mDirtyFlags = 0x8L;
        }
        this.appButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button binding also counts as pending here.
        if (this.appButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // 157 is the only variable id handled; any other id returns false.
        if (157 == variableId) {
            setViewModel((StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final StyledButtonModel ViewModel) {
        // Observes the new model at local field 0 in place of the previous one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the whole model as replaced, which selects every read and apply step,
            // including handing the model to the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        this.appButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoginChange((StyledButtonModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onLoginChange(final StyledButtonModel Login, final int fieldId) {
        // Field id 0 marks every property. Ids 1 and 12 set 0x2 and 0x4, which executeBindings
        // uses for the accent color (mask 0xb) and the background (mask 0xd). Any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ViewModelBackground = null;
        int ViewModelAccentColor = 0;
        final StyledButtonModel ViewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only field 12 changed, so dirtyFlags is 0x4. 0x4 & 0xb is zero and the
            // color is skipped, while 0x4 & 0xd is nonzero, so the background is read and applied.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null model the defaults stay, so the borders get color 0 and the
                    // layout gets a null background.
                    if (ViewModel != null) {
                        // read ViewModel.accentColor
                        ViewModelAccentColor = ViewModel.getAccentColor();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.background
                        ViewModelBackground = ViewModel.getBackground();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.loginLayout, ViewModelBackground);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.usernameLayout.setSelectedBorderColor(ViewModelAccentColor);
            this.passwordLayout.setSelectedBorderColor(ViewModelAccentColor);
        }
        // Mask 0x9 hands the model to the button only when the model was replaced or everything
        // was invalidated, not on a single property change.
        if ((dirtyFlags & 0x9L) != 0) {
            this.appButtonBinding.setViewModel(ViewModel);
        }
        // Runs the included binding's pending work in this same pass, after it may have received
        // the model above.
        executeBindingsOn(this.appButtonBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
