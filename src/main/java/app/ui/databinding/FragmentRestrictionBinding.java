/*
 * Fills a geo-restriction screen from a RestrictionViewModel: fifteen LiveData values from the
 * view model drive the text, visibility, image and constraint bias of seven views held by
 * GeoRestrictionBinding. setViewModel stores the model and flags bit 0x8000. Each LiveData is
 * registered under its own local field id, 0 to 14, and a change reported through onFieldChange
 * flags only that field's bit. executeBindings then snapshots the flags and re-reads just the
 * LiveData whose own bit, the view-model bit or the full-rebind bit 0x10000 is set. It applies
 * each result to its view under the same mask, so unrelated views are left untouched.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.georestriction.RestrictionViewModel;
import com.drabelix.androidcore.utils.ImageSpecification;

public class FragmentRestrictionBinding extends GeoRestrictionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings places every view purely from the layout and nothing is located by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bits 0x1..0x4000: observed LiveData fields, 0x8000: view model, 0x10000: full rebind
    private long mDirtyFlags = -1L;

    public FragmentRestrictionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven bound views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRestrictionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData local field ids, 0 to 14, that executeBindings registers.
        // The slot order differs from the parameter order: slot 4 becomes titleText, slot 5
        // becomes messageText and slot 2 becomes subtitleText.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        // These fields were already assigned by the superclass constructor, so their lookup tags
        // can be cleared here.
        this.iconImage.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        // Ties this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets only the full-rebind bit. Every block in executeBindings tests 0x10000, so the
        // first pass reads all fifteen values even before a view model is set, and with no model
        // it hides every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x10000 alone already
                // selects every block.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a single LiveData bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 157 is the same id that setViewModel notifies on. Any other id is refused by returning
        // false, and no exception is thrown.
        if (157 == variableId) {
            setViewModel((RestrictionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then gets no LiveData, so all fifteen registrations are
     * dropped, all seven views are set GONE, the text and image adapters receive null and the bias
     * becomes 0f.
     */
    public void setViewModel(@Nullable RestrictionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every block's mask, so a new model forces every LiveData to be
            // fetched again and re-registered from that model.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(157);
        // The views and the LiveData registrations change only when the scheduled pass runs, not
        // during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true asks ViewDataBinding to schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onPrimaryVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondaryVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onPrimaryTextChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onPrimaryImageChanged((LiveData<ImageSpecification>) object, fieldId);
            case 4 :
                return onTertiaryVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onSecondaryTextChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onQuaternaryVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onAlphaChanged((LiveData<Float>) object, fieldId);
            case 8 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 9 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 10 :
                return onFifthVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onSixthVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onMessageChanged((LiveData<String>) object, fieldId);
            case 13 :
                return onSeventhVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onBannerImageChanged((LiveData<ImageSpecification>) object, fieldId);
        }
        // Ids outside 0 to 14 are never registered by this class and cause no rebind.
        return false;
    }
    /**
     * Slot 0 holds the getTitleVisible LiveData and drives subtitleText's visibility. Only fieldId
     * 0 sets the bit; any other fieldId is ignored. Every handler below follows this pattern with
     * its own bit.
     */
    private boolean onPrimaryVisibleChanged(LiveData<Boolean> viewModelTitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, from getBackgroundVisible, sets bit 0x2, which drives iconImage's visibility.
     */
    private boolean onSecondaryVisibleChanged(LiveData<Boolean> viewModelBackgroundVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, from getSubtitle, sets bit 0x4, which drives titleText's text.
     */
    private boolean onPrimaryTextChanged(LiveData<String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, from getBackground, sets bit 0x8, which drives the image shown in iconImage.
     */
    private boolean onPrimaryImageChanged(LiveData<ImageSpecification> viewModelBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, from getIconVisible, sets bit 0x10, which drives bannerImage's visibility.
     */
    private boolean onTertiaryVisibleChanged(LiveData<Boolean> viewModelIconVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, from getTitle, sets bit 0x20, which drives subtitleText's text.
     */
    private boolean onSecondaryTextChanged(LiveData<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, from getMessageVisible, sets bit 0x40, which drives messageText's visibility.
     */
    private boolean onQuaternaryVisibleChanged(LiveData<Boolean> viewModelMessageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, from getAlpha, sets bit 0x80, which drives iconImage's constraint bias through
     * ViewBindings.setConstraintBias.
     */
    private boolean onAlphaChanged(LiveData<Float> viewModelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, from getButtonText, sets bit 0x100, which drives firstButton's text.
     */
    private boolean onTitleChanged(LiveData<String> viewModelButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, from getMessage, sets bit 0x200, which drives messageText's text.
     */
    private boolean onSubtitleChanged(LiveData<String> viewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, from getSubtitleVisible, sets bit 0x400, which drives titleText's visibility.
     */
    private boolean onFifthVisibleChanged(LiveData<Boolean> viewModelSubtitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, from getSecondaryVisible, sets bit 0x800, which drives secondButton's visibility.
     */
    private boolean onSixthVisibleChanged(LiveData<Boolean> viewModelSecondaryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, from getSecondaryText, sets bit 0x1000, which drives secondButton's text.
     */
    private boolean onMessageChanged(LiveData<String> viewModelSecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, from getButtonVisible, sets bit 0x2000, which drives firstButton's visibility.
     */
    private boolean onSeventhVisibleChanged(LiveData<Boolean> viewModelButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, from getIcon, sets bit 0x4000, which drives the image shown in bannerImage.
     */
    private boolean onBannerImageChanged(LiveData<ImageSpecification> viewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock shared with the setters and
        // handlers. A change flagged while this pass runs therefore sets a fresh bit and schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model, even if setViewModel runs
        // meanwhile.
        RestrictionViewModel viewModel = mViewModel;
        // The locals start at neutral defaults. Each is applied to a view only under the mask of
        // the block that computes it, so no default ever reaches a view without first being
        // computed.
        int viewModelTitleVisibleViewVISIBLEViewGONE = 0;
        int viewModelBackgroundVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubtitleGetValue = null;
        ImageSpecification viewModelBackgroundGetValue = null;
        int viewModelIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelMessageVisibleViewVISIBLEViewGONE = 0;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha = 0f;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelMessageGetValue = null;
        int viewModelSubtitleVisibleViewVISIBLEViewGONE = 0;
        int viewModelSecondaryVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSecondaryTextGetValue = null;
        int viewModelButtonVisibleViewVISIBLEViewGONE = 0;
        ImageSpecification viewModelIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackgroundVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<ImageSpecification> viewModelBackground = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIconVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMessageVisible = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelAlpha = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubtitleVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondaryText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonVisible = null;
        androidx.lifecycle.LiveData<ImageSpecification> viewModelIcon = null;

        // 0x1ffff covers the fifteen LiveData bits, the view-model bit and the full-rebind bit; a
        // pass with none of them set touches nothing.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each block's mask is 0x18000 plus its own LiveData bit, so it runs after a new
            // model, a full invalidation or a change to that one LiveData. For example, if only
            // getAlpha's LiveData changes, dirtyFlags is 0x80, so just the 0x18080 block and the
            // bias update run.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleVisible = viewModel.getTitleVisible();
                    }
                    // Registers this binding as the observer of the LiveData in slot 0, replacing
                    // whatever that slot held before; passing null just drops the old one.
                    // LiveData is only observed once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelTitleVisible);


                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // flag hides the view.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisible = ViewDataBinding.safeUnbox(viewModelTitleVisible != null ? viewModelTitleVisible.getValue() : null);
                if((dirtyFlags & 0x18001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18001L) != 0) {


                    // true maps to VISIBLE and false to GONE, so a hidden view takes no layout
                    // space.
                    viewModelTitleVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same visibility pattern for slot 1; the result goes to iconImage's visibility below.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        viewModelBackgroundVisible = viewModel.getBackgroundVisible();
                    }
                    updateLiveDataRegistration(1, viewModelBackgroundVisible);


                    // Unboxed the same way, so a null value again yields GONE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundVisible = ViewDataBinding.safeUnbox(viewModelBackgroundVisible != null ? viewModelBackgroundVisible.getValue() : null);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18002L) != 0) {


                    viewModelBackgroundVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text blocks only read the value, with no conversion; a null model, LiveData or value
            // leaves the text null for the adapter.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // Slot 3's ImageSpecification goes to iconImage.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        viewModelBackground = viewModel.getBackground();
                    }
                    updateLiveDataRegistration(3, viewModelBackground);


                    if (viewModelBackground != null) {
                        viewModelBackgroundGetValue = viewModelBackground.getValue();
                    }
            }
            // Slot 4 controls bannerImage's visibility.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        viewModelIconVisible = viewModel.getIconVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIconVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible = ViewDataBinding.safeUnbox(viewModelIconVisible != null ? viewModelIconVisible.getValue() : null);
                if((dirtyFlags & 0x18010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18010L) != 0) {


                    viewModelIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5's text goes to subtitleText.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Slot 6 controls messageText's visibility.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageVisible = viewModel.getMessageVisible();
                    }
                    updateLiveDataRegistration(6, viewModelMessageVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisible = ViewDataBinding.safeUnbox(viewModelMessageVisible != null ? viewModelMessageVisible.getValue() : null);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18040L) != 0) {


                    viewModelMessageVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 is a LiveData of Float. safeUnbox yields 0f when the LiveData or its value is
            // null, and that number becomes iconImage's constraint bias.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        viewModelAlpha = viewModel.getAlpha();
                    }
                    updateLiveDataRegistration(7, viewModelAlpha);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha = ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
            }
            // Slot 8's text goes to firstButton.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(8, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            // Slot 9's text goes to messageText.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(9, viewModelMessage);


                    if (viewModelMessage != null) {
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            // Slot 10 controls titleText's visibility.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitleVisible = viewModel.getSubtitleVisible();
                    }
                    updateLiveDataRegistration(10, viewModelSubtitleVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible = ViewDataBinding.safeUnbox(viewModelSubtitleVisible != null ? viewModelSubtitleVisible.getValue() : null);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18400L) != 0) {


                    viewModelSubtitleVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11 controls secondButton's visibility.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondaryVisible = viewModel.getSecondaryVisible();
                    }
                    updateLiveDataRegistration(11, viewModelSecondaryVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisible = ViewDataBinding.safeUnbox(viewModelSecondaryVisible != null ? viewModelSecondaryVisible.getValue() : null);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18800L) != 0) {


                    viewModelSecondaryVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x19000 is 0x18000 plus 0x1000; slot 12's text is for secondButton.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondaryText = viewModel.getSecondaryText();
                    }
                    updateLiveDataRegistration(12, viewModelSecondaryText);


                    if (viewModelSecondaryText != null) {
                        viewModelSecondaryTextGetValue = viewModelSecondaryText.getValue();
                    }
            }
            // Mask 0x1a000 is 0x18000 plus 0x2000; slot 13 controls firstButton's visibility.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonVisible = viewModel.getButtonVisible();
                    }
                    updateLiveDataRegistration(13, viewModelButtonVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisible = ViewDataBinding.safeUnbox(viewModelButtonVisible != null ? viewModelButtonVisible.getValue() : null);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }


            if ((dirtyFlags & 0x1a000L) != 0) {


                    viewModelButtonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c000 is 0x18000 plus 0x4000; slot 14's image is for bannerImage.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(14, viewModelIcon);


                    if (viewModelIcon != null) {
                        viewModelIconGetValue = viewModelIcon.getValue();
                    }
            }
        }
        // Views are updated only after all values are computed, each under the mask of the block
        // that produced its value, so a view changes only when its value was recomputed in this
        // pass.
        if ((dirtyFlags & 0x18002L) != 0) {

            // iconImage gets three independent properties: visibility from slot 1, image from slot
            // 3 and bias from slot 7.
            this.iconImage.setVisibility(viewModelBackgroundVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // The ImageSpecification is handed to the shared adapter, and it is null when the
            // model, the LiveData or its value is missing.
            com.drabelix.androidcore.utils.CustomBindingAdapterKt.setImageSpecification(this.iconImage, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            ViewBindings.setConstraintBias(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Every button and text view here is set through ViewBindings.setHtmlTextWithBreaks,
            // never through setText directly. firstButton's text comes from slot 8.
            ViewBindings.setHtmlTextWithBreaks(this.firstButton, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // firstButton's visibility comes from slot 13.
            this.firstButton.setVisibility(viewModelButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // secondButton takes its text from slot 12 and its visibility from slot 11.
            ViewBindings.setHtmlTextWithBreaks(this.secondButton, viewModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.secondButton.setVisibility(viewModelSecondaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // bannerImage takes its visibility from slot 4 and its image from slot 14.
            this.bannerImage.setVisibility(viewModelIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            com.drabelix.androidcore.utils.CustomBindingAdapterKt.setImageSpecification(this.bannerImage, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // titleText takes the getSubtitle value from slot 2 and its visibility from slot 10.
            ViewBindings.setHtmlTextWithBreaks(this.titleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.titleText.setVisibility(viewModelSubtitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // messageText takes its text from slot 9 and its visibility from slot 6.
            ViewBindings.setHtmlTextWithBreaks(this.messageText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.messageText.setVisibility(viewModelMessageVisibleViewVISIBLEViewGONE);
        }
        // subtitleText takes the getTitle value from slot 5 and its visibility from slot 0.
        if ((dirtyFlags & 0x18020L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.subtitleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.subtitleText.setVisibility(viewModelTitleVisibleViewVISIBLEViewGONE);
        }
    }
}
