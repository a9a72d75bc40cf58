/*
 * Binds a text fragment layout to an ExpandableTextViewModel. The model's text is rendered as HTML
 * into both a title and a subtitle view, and its link color is applied to both. A short-text flag
 * shows or hides the subtitle, and a long-text flag shows or hides the scroll view. Each observed
 * model property maps to its own dirty bit, so executeBindings re-reads and re-applies only the
 * affected values. The frame view comes from the FrameBinding superclass at slot 1.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import text.viewmodel.ExpandableTextViewModel;

public class FragmentPlaintextBinding extends FrameBinding  {

    /**
     * There are no includes and no id-only views; mapBindings finds all five slots through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView titleText;
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The bits are 0x1 for model replaced or all properties, 0x2 long text, 0x4 text, 0x8 link
     * color, 0x10 short text, and 0x20 full invalidation. Bits 0x40 and above are only ever set on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlaintextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlaintextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every update mask in executeBindings (0x23, 0x25,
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
            setViewModel((ExpandableTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ExpandableTextViewModel ViewModel) {
        // Observes the model under local id 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((ExpandableTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ExpandableTextViewModel ViewModel, int fieldId) {
        // Each property id below sets a single bit and returns true. Any id not listed returns
        // false and marks nothing.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // text
            case 135: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // link color
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // short text
            case 114: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // long text
            case 76: {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // the update lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        int viewModelShortTextViewVISIBLEViewGONE = 0;
        int viewModelLinkColor2 = 0;
        boolean viewModelShortText = false;
        int viewModelLongTextViewVISIBLEViewINVISIBLE = 0;
        ExpandableTextViewModel viewModel = this.mViewModel;
        boolean viewModelLongText = false;

        // 0x3f is the union of every bit this binding sets; if none is set, no getter is called
        // and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is invalidation 0x20 plus text 0x4 plus model 0x1. So a link-color change alone
            // (0x8) does not re-read or re-render the text.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.linkColor2
                    viewModelLinkColor2 = viewModel.getLinkColor();
                }
            }
            // 0x31 is 0x20 plus short-text 0x10 plus 0x1. With a null model, shortText stays
            // false, so the subtitle becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shortText
                    viewModelShortText = viewModel.isShortText();
                }
                if (viewModelShortText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // read viewModel.shortText ? View.VISIBLE : View.GONE
                    viewModelShortTextViewVISIBLEViewGONE = ((viewModelShortText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x23 is 0x20 plus long-text 0x2 plus 0x1. Unlike the subtitle, the scroll view
            // becomes INVISIBLE rather than GONE when longText is false, so it keeps its space in
            // the layout; a null model also gives INVISIBLE.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.longText
                    viewModelLongText = viewModel.isLongText();
                }
                if (viewModelLongText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                    // read viewModel.longText ? View.VISIBLE : View.INVISIBLE
                    viewModelLongTextViewVISIBLEViewINVISIBLE = ((viewModelLongText) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.scrollView.setVisibility(viewModelLongTextViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Both text views receive the same string through the app's HTML binding adapter; a
            // null model passes null to each.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.titleText, viewModelText);
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.subtitleText, viewModelText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null model leaves the color at 0, which as an ARGB int is fully transparent.
            this.titleText.setLinkTextColor(viewModelLinkColor2);
            this.subtitleText.setLinkTextColor(viewModelLinkColor2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Only the subtitle depends on shortText; the title's visibility is never set by this
            // binding.
            this.subtitleText.setVisibility(viewModelShortTextViewVISIBLEViewGONE);
        }
    }
}
