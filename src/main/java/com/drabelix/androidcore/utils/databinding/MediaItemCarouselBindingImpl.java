/*
 * Binds one carousel media item's view model to its views: a title text, an extra-info text, a
 * subtitle, a thumbnail, a seek bar and a root container that takes clicks. Setting the view
 * model, or any change to one of its observed properties, sets bits in mDirtyFlags under a lock
 * and requests a rebind. executeBindings then takes those bits, clears them, reads only the
 * properties whose bits are set and writes each value into its view. Bit 0 (view model replaced)
 * and bit 10 (invalidateAll) are part of every property mask, so either one refreshes every view.
 */
package com.drabelix.androidcore.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabelix.androidcore.utils.BR;
import com.drabelix.androidcore.utils.R;

public class MediaItemCarouselBindingImpl extends MediaItemCarouselBinding  {

    /**
     * There are no included layouts, so mapBindings only has to find this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the titleSection view id into slot 6 of the bindings array so mapBindings finds it by
     * id; it is handed to the superclass but never written in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleSection, 6);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;

    public MediaItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 7 slots, one per indexed
        // view, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MediaItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects tracked through updateRegistration; the view
        // model, registered as local field 0, is the only one.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.seekBar.setTag(null);
        this.smart.setTag(null);
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        // setRootTag attaches this binding to the root view so that it can later be looked up from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial value with only the invalidateAll bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 10 is in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.drabelix.androidcore.utils.browse.MediaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.drabelix.androidcore.utils.browse.MediaItemViewModel viewModel) {
        // updateRegistration moves the property observer from the previous view model to this one
        // under local field 0. Passing null drops it, and the next rebind leaves every view at its
        // default: null text, zero progress and visibility values, and no click listener.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.drabelix.androidcore.utils.browse.MediaItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into its dirty bit and returns true to ask for a rebind. BR._all
     * sets bit 0, which reaches every mask, while an unlisted id returns false and nothing is
     * redrawn. For example, a title change sets 0x10, and on the next pass only the title mask
     * 0x411 matches it.
     */
    private boolean onChangeViewModel(com.drabelix.androidcore.utils.browse.MediaItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.viewVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.itemClick) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.thumbUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.progressDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.extraInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelThumbUrl = null;
        android.view.View.OnClickListener viewModelItemClick = null;
        int viewModelViewVisibility = 0;
        int viewModelSeekbarProgress = 0;
        android.graphics.drawable.Drawable viewModelProgressDrawable = null;
        int viewModelSeekbarVisibility = 0;
        java.lang.String viewModelExtraInfo = null;
        com.drabelix.androidcore.utils.browse.MediaItemViewModel viewModel = mViewModel;

        // 0x7ff covers bits 0 through 10, so this holds whenever any flag was set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask joins one property bit with bit 0 and bit 10, for example 0x441 = 0x400 |
            // 0x40 | 0x1 for progressDrawable. With a null view model the locals keep their
            // defaults.
            if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressDrawable
                    viewModelProgressDrawable = viewModel.getProgressDrawable();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewVisibility
                    viewModelViewVisibility = viewModel.getViewVisibility();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    // read viewModel.seekbarVisibility
                    viewModelSeekbarVisibility = viewModel.getSeekbarVisibility();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extraInfo
                        viewModelExtraInfo = viewModel.getExtraInfo();
                    }
                }
                if ((dirtyFlags & 0x405L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.getItemClick();
                    }
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.seekbarProgress
                        viewModelSeekbarProgress = viewModel.getSeekbarProgress();
                    }
                }
                if ((dirtyFlags & 0x421L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.thumbUrl
                        viewModelThumbUrl = viewModel.getThumbUrl();
                    }
                }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // just read. Flags of 0x10 update mboundView2 and leave every other view alone.
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelExtraInfo);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.setProgressDrawable(this.seekBar, viewModelProgressDrawable);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.seekBar.setProgress(viewModelSeekbarProgress);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.visibility(this.seekBar, viewModelSeekbarVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Visibility and the click listener both target smart but sit under separate bits, so
            // a listener change does not re-apply visibility.
            com.drabelix.androidcore.utils.CustomBindingAdapter.visibility(this.smart, viewModelViewVisibility);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.smart.setOnClickListener(viewModelItemClick);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.loadImage(this.thumbnail, viewModelThumbUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.viewVisibility
        flag 2 (0x4L): viewModel.itemClick
        flag 3 (0x8L): viewModel.thumbUrl
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): viewModel.progressDrawable
        flag 7 (0x80L): viewModel.seekbarProgress
        flag 8 (0x100L): viewModel.seekbarVisibility
        flag 9 (0x200L): viewModel.extraInfo
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
