/*
 * Binds the reusable app-button layout to a StyledButtonModel. The model supplies the button's
 * background, enabled state and click listener, plus a label rendered as HTML into a separate text
 * view. Including layouts feed this binding through setViewModel and then run its pending
 * bindings. Each observed property sets its own dirty bit, and executeBindings re-reads and
 * applies only what those bits, the model bit 0x1, or the invalidation bit 0x20 call for.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class WidgetAppButtonBinding extends AppButtonBinding  {

    /**
     * There are no includes and no id-only views. All three slots (0 root, 1 button, 2 label) are
     * found through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 0x1 for model replaced or all properties, 0x2 background, 0x4 enabled, 0x8
     * click listener, 0x10 text, and 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public WidgetAppButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetAppButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because each update mask in executeBindings (0x23, 0x25,
                // 0x29 and 0x31) includes it.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 157 sets the model; any other id returns false.
        if (157 == variableId) {
            setViewModel((StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StyledButtonModel ViewModel) {
        // Observes the model under local id 0. When an including binding calls this method, the
        // model is only marked dirty here; the parent's executeBindingsOn call then applies it.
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
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StyledButtonModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(StyledButtonModel ViewModel, int fieldId) {
        // Property ids 64, 32, 84 and 12 each set a single bit. Only id 0 sets the model bit, and
        // so refreshes all four values.
        switch (fieldId) {
            // text
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // enabled state
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // click listener
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // background
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        boolean viewModelIsEnabled = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelText = null;
        android.graphics.drawable.Drawable viewModelBackground = null;
        StyledButtonModel viewModel = this.viewModel;

        // 0x3f is any bit this binding sets; if none is set, no getter runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is 0x20 plus the text bit 0x10 plus 0x1; the label is read from getLabel.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
            }
            // With a null model, isEnabled stays false, so the button is disabled, while its
            // background and listener become null.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, viewModelBackground);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.actionButton.setEnabled(viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Replaces any earlier listener; with a null model, passing null leaves the button
            // with no click listener.
            this.actionButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The label is a separate text view, not the button's own text, and the app's adapter
            // renders it as HTML.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.labelText, viewModelText);
        }
    }

}
