/*
 * Keeps the media_item views in step with a MediaItemViewModel by means of a 24-bit dirty mask.
 * Setting the view model, or a change notification from it, sets bits in mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes and clears the mask, calls only the getters
 * whose bits are set, and writes those values into the views. Bit 0 marks a new view model, bits 1
 * to 22 mark single properties, and bit 23 marks a full refresh, so either bit 0 or bit 23
 * refreshes every view.
 */
package com.drabelix.androidcore.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabelix.androidcore.utils.BR;
import com.drabelix.androidcore.utils.R;

public class MediaItemBindingImpl extends MediaItemBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by id rather than by binding tag, each with its slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleSection goes in slot 9, the last of the ten slots passed to mapBindings.
        sViewsWithIds.put(R.id.titleSection, 9);
    }
    /**
     * An unnamed LinearLayout in slot 6 that has no public field. Only its visibility is bound,
     * and it comes from fabsVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the root and fills a ten-element array, which the private constructor
     * casts slot by slot.
     */
    public MediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order: smart is slot 0, thumbnail 1, title 2, subtitle 3,
     * extraInfo 4, seekBar 5, restartFab 7 and fab 8. The 1 passed to super is the single
     * observable slot that setViewModel uses.
     */
    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tag of every mapped view except titleSection, which was located by id through
        // sViewsWithIds.
        this.extraInfo.setTag(null);
        this.fab.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.restartFab.setTag(null);
        this.seekBar.setTag(null);
        this.smart.setTag(null);
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The field initializer for mDirtyFlags sets all 64 bits. This call runs after it and
        // narrows the mask to bit 23, so the first executeBindings refreshes every view and
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    /**
     * Bit 23 appears in every mask that executeBindings tests, so setting only that bit refreshes
     * all views. It replaces, rather than ORs into, any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * Bindings are pending while any bit is set. executeBindings clears the mask, so this returns
     * false after a rebind until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
     * so the caller can tell the variable was not used here.
     */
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
    public void setViewModel(@Nullable com.drabelix.androidcore.utils.browse.MediaItemViewModel ViewModel) {
        // Registers the new view model in observable slot 0, replacing any earlier one, so its
        // property notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask in executeBindings, so a new view model, or null, rewrites
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.drabelix.androidcore.utils.browse.MediaItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true so that a rebind follows. BR._all sets
     * bit 0, which, like a new view model, refreshes everything. For example, a titleSize
     * notification sets 0x100, and only the checks whose mask is 0x800101 call getTitleSize and
     * then setTextSize on title.
     */
    private boolean onChangeViewModel(com.drabelix.androidcore.utils.browse.MediaItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.itemHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.itemClick) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.viewVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.thumbUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.titleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.titleSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.titleMaxLines) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.subTitleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.subtitleSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.subtitleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.extraInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.extraInfoVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.progressDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.seekbarVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.fabsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.fabReplayClick) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.fabColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.fabPlayClick) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when viewModel is null: null for text, listeners and drawables,
        // 0 for numbers, and 0 for visibility, which is View.VISIBLE.
        float viewModelItemWidth = 0.0f;
        android.graphics.drawable.Drawable viewModelProgressDrawable = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelViewVisibility = 0;
        int viewModelSeekbarVisibility = 0;
        java.lang.String viewModelExtraInfo = null;
        java.lang.String viewModelTitle = null;
        float viewModelSubtitleSize = 0.0f;
        android.view.View.OnClickListener viewModelItemClick = null;
        float viewModelItemHeight = 0.0f;
        java.lang.String viewModelThumbUrl = null;
        int viewModelFabColor = 0;
        int viewModelTitleColor = 0;
        float viewModelTitleSize = 0.0f;
        android.view.View.OnClickListener viewModelFabPlayClick = null;
        int viewModelTitleMaxLines = 0;
        int viewModelSubtitleVisibility = 0;
        int viewModelFabsVisibility = 0;
        android.view.View.OnClickListener viewModelFabReplayClick = null;
        int viewModelSubTitleColor = 0;
        int seekBarAndroidProgressViewModelSeekbarProgress = 0;
        int viewModelExtraInfoVisibility = 0;
        // Reads the field once, so every getter below works on the same instance even if
        // setViewModel runs meanwhile.
        com.drabelix.androidcore.utils.browse.MediaItemViewModel viewModel = mViewModel;

        // 0xffffffL covers bits 0 to 23, so the getters are called only when at least one bit is
        // set.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // Each mask combines bit 23, bit 0 and the property's own bit. For example, 0x800201
            // is 0x800000 | 0x200 | 0x1, so titleMaxLines is read on a full refresh, on a new view
            // model, or when bit 9 alone is set.
            if (((dirtyFlags & 0x800201L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleMaxLines
                        viewModelTitleMaxLines = viewModel.getTitleMaxLines();
                    }
            }

            if (((dirtyFlags & 0xa00001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fabColor
                        viewModelFabColor = viewModel.getFabColor();
                    }
            }

            if (((dirtyFlags & 0x800081L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.getTitleColor();
                    }
            }

            if (((dirtyFlags & 0x810001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.progressDrawable
                        viewModelProgressDrawable = viewModel.getProgressDrawable();
                    }
            }

            if (((dirtyFlags & 0x800005L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.itemHeight
                        viewModelItemHeight = viewModel.getItemHeight();
                    }
            }

            if (((dirtyFlags & 0x800011L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.viewVisibility
                        viewModelViewVisibility = viewModel.getViewVisibility();
                    }
            }

            if (((dirtyFlags & 0x880001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fabsVisibility
                        viewModelFabsVisibility = viewModel.getFabsVisibility();
                    }
            }

            if (((dirtyFlags & 0x840001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.seekbarVisibility
                        viewModelSeekbarVisibility = viewModel.getSeekbarVisibility();
                    }
            }

            if (((dirtyFlags & 0x804001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.extraInfo
                        viewModelExtraInfo = viewModel.getExtraInfo();
                    }
            }

            if (((dirtyFlags & 0x800101L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleSize
                        viewModelTitleSize = viewModel.getTitleSize();
                    }
            }

            if (((dirtyFlags & 0xc00001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fabPlayClick
                        viewModelFabPlayClick = viewModel.getFabPlayClick();
                    }
            }

            if (((dirtyFlags & 0x800009L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.getItemClick();
                    }
            }

            if (((dirtyFlags & 0x820001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.seekbarProgress
                        seekBarAndroidProgressViewModelSeekbarProgress = viewModel.getSeekbarProgress();
                    }
            }

            if (((dirtyFlags & 0x801001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtitleSize
                        viewModelSubtitleSize = viewModel.getSubtitleSize();
                    }
            }

            if (((dirtyFlags & 0x900001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fabReplayClick
                        viewModelFabReplayClick = viewModel.getFabReplayClick();
                    }
            }

            if (((dirtyFlags & 0x800801L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subTitleColor
                        viewModelSubTitleColor = viewModel.getSubTitleColor();
                    }
            }

            if (((dirtyFlags & 0x800041L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

            if (((dirtyFlags & 0x802001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtitleVisibility
                        viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    }
            }

            if (((dirtyFlags & 0x800401L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }

            if (((dirtyFlags & 0x808001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.extraInfoVisibility
                        viewModelExtraInfoVisibility = viewModel.getExtraInfoVisibility();
                    }
            }

            if (((dirtyFlags & 0x800003L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.itemWidth
                        viewModelItemWidth = viewModel.getItemWidth();
                    }
            }

            if (((dirtyFlags & 0x800021L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.thumbUrl
                        viewModelThumbUrl = viewModel.getThumbUrl();
                    }
            }
        }
        // Each view write below uses the same mask as the read above it, so a value is written
        // only in a pass where it was read. With a null view model, the defaults are written
        // instead.
        if ((dirtyFlags & 0x804001L) != 0) {

            TextViewBindingAdapter.setText(this.extraInfo, viewModelExtraInfo);
        }
        // subTitleColor colors both extraInfo and subtitle; extraInfo has no color property of its
        // own.
        if ((dirtyFlags & 0x800801L) != 0) {

            this.extraInfo.setTextColor(viewModelSubTitleColor);
            this.subtitle.setTextColor(viewModelSubTitleColor);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

            this.extraInfo.setVisibility(viewModelExtraInfoVisibility);
        }
        // fab receives fabPlayClick and restartFab receives fabReplayClick. A null view model sets
        // null listeners on both.
        if ((dirtyFlags & 0xc00001L) != 0) {

            this.fab.setOnClickListener(viewModelFabPlayClick);
        }
        // A single fabColor value tints both fab and restartFab.
        if ((dirtyFlags & 0xa00001L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.setFabColor(this.fab, viewModelFabColor);
            com.drabelix.androidcore.utils.CustomBindingAdapter.setFabColor(this.restartFab, viewModelFabColor);
        }
        // fabsVisibility is applied to mboundView6, not to fab or restartFab themselves.
        if ((dirtyFlags & 0x880001L) != 0) {

            this.mboundView6.setVisibility(viewModelFabsVisibility);
        }
        if ((dirtyFlags & 0x900001L) != 0) {

            this.restartFab.setOnClickListener(viewModelFabReplayClick);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.setProgressDrawable(this.seekBar, viewModelProgressDrawable);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.progress(this.seekBar, seekBarAndroidProgressViewModelSeekbarProgress);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.visibility(this.seekBar, viewModelSeekbarVisibility);
        }
        // Width and height have separate bits, so a change to one resizes only that dimension of
        // smart.
        if ((dirtyFlags & 0x800003L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.setLayoutWidth(this.smart, viewModelItemWidth);
        }
        if ((dirtyFlags & 0x800005L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapter.setLayoutHeight(this.smart, viewModelItemHeight);
        }
        if ((dirtyFlags & 0x800009L) != 0) {

            this.smart.setOnClickListener(viewModelItemClick);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

            // viewVisibility goes through CustomBindingAdapter.visibility, whereas the subtitle
            // and extraInfo visibilities call setVisibility directly.
            com.drabelix.androidcore.utils.CustomBindingAdapter.visibility(this.smart, viewModelViewVisibility);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

            TextViewBindingAdapter.setTextSize(this.subtitle, viewModelSubtitleSize);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

            this.subtitle.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

            // thumbUrl is passed to CustomBindingAdapter.loadImage, including null when there is
            // no view model.
            com.drabelix.androidcore.utils.CustomBindingAdapter.loadImage(this.thumbnail, viewModelThumbUrl);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x800081L) != 0) {

            this.title.setTextColor(viewModelTitleColor);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

            TextViewBindingAdapter.setTextSize(this.title, viewModelTitleSize);
        }
        if ((dirtyFlags & 0x800201L) != 0) {

            this.title.setMaxLines(viewModelTitleMaxLines);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemWidth
        flag 2 (0x4L): viewModel.itemHeight
        flag 3 (0x8L): viewModel.itemClick
        flag 4 (0x10L): viewModel.viewVisibility
        flag 5 (0x20L): viewModel.thumbUrl
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.titleColor
        flag 8 (0x100L): viewModel.titleSize
        flag 9 (0x200L): viewModel.titleMaxLines
        flag 10 (0x400L): viewModel.subtitle
        flag 11 (0x800L): viewModel.subTitleColor
        flag 12 (0x1000L): viewModel.subtitleSize
        flag 13 (0x2000L): viewModel.subtitleVisibility
        flag 14 (0x4000L): viewModel.extraInfo
        flag 15 (0x8000L): viewModel.extraInfoVisibility
        flag 16 (0x10000L): viewModel.progressDrawable
        flag 17 (0x20000L): viewModel.seekbarProgress
        flag 18 (0x40000L): viewModel.seekbarVisibility
        flag 19 (0x80000L): viewModel.fabsVisibility
        flag 20 (0x100000L): viewModel.fabReplayClick
        flag 21 (0x200000L): viewModel.fabColor
        flag 22 (0x400000L): viewModel.fabPlayClick
        flag 23 (0x800000L): invalidate all
    flag mapping end*/
}
