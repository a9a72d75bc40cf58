/*
 * Binds a VideoPlayerPresenter to the slide-in player layout built on PlayerLayoutBaseBinding. It
 * sets three text views, the third one's typeface, the progress bar tint and the bitrate
 * visibility. It also sets the captions button's visibility, icon and click handler, a click
 * handler on the touch area, and passes the presenter as the plan of an included restrictions
 * overlay. The presenter is observed as local field 0: each property id it reports becomes one
 * dirty bit, while setViewModel and invalidateAll set bits found in every mask. executeBindings
 * snapshots and clears the bits under the lock, reads only the getters whose masks are hit,
 * applies them, then runs the overlay's pending bindings.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.player.controller.VideoPlayerPresenter;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

public class VideoPlayerSlideInBinding extends PlayerLayoutBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 2, the aspect-ratio frame, holds the video_overlay_restrictions include, whose
        // binding is placed in slot 11 of the 24-entry array.
        sIncludes.setIncludes(2, new String[]{"video_overlay_restrictions"},
                        new int[]{11},
                        new int[]{R.layout.video_overlay_restrictions});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 12 to 23; lower slots come from tagged views and the
        // include.
        sViewsWithIds.put(R.id.videoPlayerWithAdPlayback, 12);
        sViewsWithIds.put(R.id.smart_exo_player, 13);
        sViewsWithIds.put(R.id.recommended_frame, 14);
        sViewsWithIds.put(R.id.slide_in_frame, 15);
        sViewsWithIds.put(R.id.video_toolbar_exit_button, 16);
        sViewsWithIds.put(R.id.slide_in_frame_x_button, 17);
        sViewsWithIds.put(R.id.video_footer_pause, 18);
        sViewsWithIds.put(R.id.video_footer_labels, 19);
        sViewsWithIds.put(R.id.dummy_view, 20);
        sViewsWithIds.put(R.id.content_frame, 21);
        sViewsWithIds.put(R.id.up_next_frame, 22);
        sViewsWithIds.put(R.id.progress_layer, 23);
    }
    // views
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView captionText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView timeText;
    private final FrameBindingBase restrictionsOverlay;
    /**
     * Maps property ids to dirty bits: 0 to 0x1, 88 to 0x2, 48 to 0x4, 44 to 0x8, 28 to 0x10, 45
     * to 0x20, 47 to 0x40, 43 to 0x80, 42 to 0x100, 41 to 0x200, 95 to 0x400. Bit 0x1 is in every
     * mask, so id 0 reruns all getters. Other ids return false.
     */
    private boolean onViewModelFieldChange(VideoPlayerPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public VideoPlayerSlideInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 24 slots from the inflated root before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private VideoPlayerSlideInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base type its shared views in parameter order, with null in the two slots this
        // layout fills with no view. Fields whose tags are cleared below, such as touchArea,
        // captionsTrackIcon and captionsTrackBtn, come from that base type.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0], (FrameLayout) bindings[21]
            , (View) bindings[20], (RelativeLayout) bindings[3]
            , (View) bindings[1], (AspectRatioFrameLayout) bindings[2]
            , (RelativeLayout) bindings[23], (FrameLayout) bindings[14]
            , (LinearLayout) bindings[15], (TextView) bindings[17]
            , (SmartExoPlayerView) bindings[13], (FrameLayout) bindings[22]
            , (RelativeLayout) bindings[4], (ImageView) bindings[9]
            , (FrameLayout) bindings[8], null
            , (LinearLayout) bindings[19], (ImageView) bindings[18]
            , (VideoPlayerWithAdPlayback) bindings[12]
            , (View) bindings[16], null);
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.restrictionsOverlay = (FrameBindingBase) bindings[11];
        // Linking the overlay as a contained binding ties it to this binding's invalidation,
        // lifecycle owner and execution.
        setContainedBinding(this.restrictionsOverlay);
        this.captionText = (TextView) bindings[5];
        this.captionText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.controlsHolderLayout.setTag(null);
        this.touchArea.setTag(null);
        this.aspectRatioFrame.setTag(null);
        this.bitrateContainer.setTag(null);
        this.captionsTrackIcon.setTag(null);
        this.captionsTrackBtn.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 alone refreshes all eleven view updates, because every mask in
                // executeBindings includes it; the overlay is invalidated too, so its bindings
                // rerun.
                mDirtyFlags = 0x800L;
        }
        restrictionsOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any local bit is set or the overlay still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (restrictionsOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 157 is the only one accepted and is treated as the presenter; other ids
        // return false and leave state alone.
        if (157 == variableId) {
            setViewModel((VideoPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoPlayerPresenter ViewModel) {
        // Moves the local field 0 observation to the new presenter and sets bit 0x1, which every
        // mask contains, so the whole layout rebinds from it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        restrictionsOverlay.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration here; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((VideoPlayerPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside one lock, so bits set by a change during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        int viewModelControlsVisibility = 0;
        int viewModelBitrate = 0;
        String viewModelTitle = null;
        Typeface viewModelHeadlineTypeface = null;
        int viewModelProgressBarColor = 0;
        View.OnClickListener viewModelControlsToggleListener = null;
        View.OnClickListener viewModelCcClickListener = null;
        int viewModelCcIcon = 0;
        String viewModelEyebrow = null;
        VideoPlayerPresenter viewModel = this.viewModel;

        // Example: a property 42 change sets 0x100; only mask 0x901 overlaps, so
        // getCcClickListener is read and installed on captionsTrackBtn while the other ten updates
        // are skipped.
        if ((dirtyFlags & 0xfffL) != 0) {



                // With a null presenter no getter runs; the defaults are still applied, so both
                // click listeners become null and the captions icon gets resource id 0.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x821L) != 0) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    if ((dirtyFlags & 0x881L) != 0) {
                        // read viewModel.controlsVisibility
                        viewModelControlsVisibility = viewModel.getControlsVisibility();
                    }
                    if ((dirtyFlags & 0x805L) != 0) {
                        // read viewModel.bitrate
                        viewModelBitrate = viewModel.getBitrateVisibility();
                    }
                    if ((dirtyFlags & 0x809L) != 0) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getHeadline();
                    }
                    if ((dirtyFlags & 0x841L) != 0) {
                        // read viewModel.headlineTypeface
                        viewModelHeadlineTypeface = viewModel.getHeadlineTypeface();
                    }
                    if ((dirtyFlags & 0xc01L) != 0) {
                        // read viewModel.progressBarColor
                        viewModelProgressBarColor = viewModel.getProgressBarColor();
                    }
                    if ((dirtyFlags & 0x803L) != 0) {
                        // read viewModel.controlsToggleListener
                        viewModelControlsToggleListener = viewModel.getControlsToggleListener();
                    }
                    if ((dirtyFlags & 0x901L) != 0) {
                        // read viewModel.ccClickListener
                        viewModelCcClickListener = viewModel.getCcClickListener();
                    }
                    if ((dirtyFlags & 0xa01L) != 0) {
                        // read viewModel.ccIcon
                        viewModelCcIcon = viewModel.getCcIcon();
                    }
                    if ((dirtyFlags & 0x811L) != 0) {
                        // read viewModel.eyebrow
                        viewModelEyebrow = viewModel.getEyebrow();
                    }
                }
        }

        if ((dirtyFlags & 0xc01L) != 0) {

            ViewBindings.tintBackground(this.progressBar, viewModelProgressBarColor);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.restrictionsOverlay.setPlan(viewModel);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.captionText, viewModelTitle);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.subtitleText, viewModelEyebrow);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.timeText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.timeText.setTypeface(viewModelHeadlineTypeface);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // touchArea's listener follows property 88 through bit 0x2 and is replaced, or cleared
            // with null, on each such change.
            this.touchArea.setOnClickListener(viewModelControlsToggleListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.bitrateContainer.setVisibility(viewModelBitrate);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            ViewBindings.setImageResourceId(this.captionsTrackIcon, viewModelCcIcon);
        }
        // captionsTrackBtn takes its visibility and its listener from separate bits (0x80 and
        // 0x100), so either can change without redoing the other.
        if ((dirtyFlags & 0x881L) != 0) {

            this.captionsTrackBtn.setVisibility(viewModelControlsVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.captionsTrackBtn.setOnClickListener(viewModelCcClickListener);
        }
        // The overlay's own bindings run last, after setPlan above has given it the current
        // presenter.
        executeBindingsOn(restrictionsOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
