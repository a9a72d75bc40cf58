/*
 * Binds a VideoPlayerPresenter to a player layout built on PlayerLayoutBaseBinding. It sets three
 * text views, the third view's colour and typeface, the progress bar tint, and the visibility of
 * the progress layer and bitrate container. An included restrictions overlay receives the
 * presenter as its plan. The presenter is observed as local field 0: onPlayerFieldChange turns
 * each property id it reports into one dirty bit, while setViewModel and invalidateAll set bits
 * present in every mask. executeBindings takes the bits under the lock, reads only the getters
 * whose masks are hit, writes the views, then runs the overlay's own pending bindings.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.welnovio.tceverywhere.global.utils.BorderedTextView;
import com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

public class VideoPlayerBinding extends PlayerLayoutBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 1, the aspect-ratio frame, contains the video_overlay_restrictions include, whose
        // binding lands in slot 9 of the 18-entry array.
        sIncludes.setIncludes(1, new String[]{"video_overlay_restrictions"},
                        new int[]{9},
                        new int[]{R.layout.video_overlay_restrictions});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 10 to 17; the lower slots come from tagged views and the
        // include.
        sViewsWithIds.put(R.id.videoPlayerWithAdPlayback, 10);
        sViewsWithIds.put(R.id.smart_exo_player, 11);
        sViewsWithIds.put(R.id.recommended_frame, 12);
        sViewsWithIds.put(R.id.up_next_frame, 13);
        sViewsWithIds.put(R.id.video_toolbar_exit_button, 14);
        sViewsWithIds.put(R.id.x_button, 15);
        sViewsWithIds.put(R.id.video_footer_guide_btn, 16);
        sViewsWithIds.put(R.id.content_frame, 17);
    }
    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final ProgressBar progressBar;
    private final FrameBindingBase restrictionsOverlay;
    /**
     * Maps property ids to dirty bits: 0 to 0x1, 48 to 0x2, 44 to 0x4, 28 to 0x8, 45 to 0x10, 46
     * to 0x20, 47 to 0x40, 97 to 0x80, 95 to 0x100. Bit 0x1 is in every mask, so id 0 rereads
     * every property. Other ids return false and cause no rebind.
     */
    private boolean onPlayerFieldChange(VideoPlayerPresenter Plan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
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
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 18 slots from the inflated root before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base type the views it shares in its parameter order, passing null for the
        // slots this layout fills with no view. Fields used below but not declared here, such as
        // rootLayout, progressLayer and bitrateContainer, come from that base type.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0], (FrameLayout) bindings[17]
            , null, (RelativeLayout) bindings[2]
            , null, (AspectRatioFrameLayout) bindings[1]
            , (RelativeLayout) bindings[7], (FrameLayout) bindings[12]
            , null, null
            , (SmartExoPlayerView) bindings[11], (FrameLayout) bindings[13]
            , (RelativeLayout) bindings[3], null
            , null, (BorderedTextView) bindings[16]
            , null, null
            , (VideoPlayerWithAdPlayback) bindings[10], (View) bindings[14]
            , (TextView) bindings[15]);
        this.rootLayout.setTag(null);
        // The overlay is linked as a contained binding, so it follows this binding's invalidation,
        // lifecycle owner and execution.
        this.restrictionsOverlay = (FrameBindingBase) bindings[9];
        setContainedBinding(this.restrictionsOverlay);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.durationText = (TextView) bindings[6];
        this.durationText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.controlsHolderLayout.setTag(null);
        this.aspectRatioFrame.setTag(null);
        this.progressLayer.setTag(null);
        this.bitrateContainer.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 alone refreshes all nine view updates, because every mask includes it;
                // the overlay is invalidated alongside.
                mDirtyFlags = 0x200L;
        }
        restrictionsOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the overlay still has unbound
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
        // Only variable id 157 is accepted, as the presenter; other ids change nothing and return
        // false.
        if (157 == variableId) {
            setViewModel((VideoPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoPlayerPresenter ViewModel) {
        // Moves the local field 0 observation to the new presenter. Bit 0x1 is shared by every
        // mask, so all getters rerun, or defaults are applied when the presenter is null.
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
        // Only local field 0 is ever registered here, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onPlayerFieldChange((VideoPlayerPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives during binding
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        String viewModelEyebrow = null;
        Typeface viewModelHeadlineTypeface = null;
        int viewModelHeadlineColor = 0;
        int viewModelBitrate = 0;
        int viewModelImageHeight = 0;
        int viewModelProgressBarColor = 0;
        VideoPlayerPresenter viewModel = this.viewModel;

        // Example: when property 97 is reported, only 0x80 is dirty; 0x80 & 0x281 is nonzero, so
        // getImageHeight is read and applied to progressLayer, and every other mask gives zero.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // With a null presenter no getter runs, yet the defaults below (null text, colour
                // 0, null typeface, visibility 0) are still written to the views.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x211L) != 0) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    if ((dirtyFlags & 0x205L) != 0) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getHeadline();
                    }
                    if ((dirtyFlags & 0x209L) != 0) {
                        // read viewModel.eyebrow
                        viewModelEyebrow = viewModel.getEyebrow();
                    }
                    if ((dirtyFlags & 0x221L) != 0) {
                        // read viewModel.headlineColor
                        viewModelHeadlineColor = viewModel.getHeadlineColor();
                    }
                    if ((dirtyFlags & 0x241L) != 0) {
                        // read viewModel.headlineTypeface
                        viewModelHeadlineTypeface = viewModel.getHeadlineTypeface();
                    }
                    if ((dirtyFlags & 0x203L) != 0) {
                        // read viewModel.bitrate
                        viewModelBitrate = viewModel.getBitrateVisibility();
                    }
                    if ((dirtyFlags & 0x281L) != 0) {
                        // read viewModel.imageHeight
                        viewModelImageHeight = viewModel.getImageHeight();
                    }
                    if ((dirtyFlags & 0x301L) != 0) {
                        // read viewModel.progressBarColor
                        viewModelProgressBarColor = viewModel.getProgressBarColor();
                    }
                }
        }

        if ((dirtyFlags & 0x201L) != 0) {

            // The overlay gets the presenter itself, including null, whenever it is replaced,
            // wholly changed or invalidated.
            this.restrictionsOverlay.setPlan(viewModel);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The three text views take getHeadline, getEyebrow and getSubtitle in that order; the
            // third also receives the colour and typeface set just below.
            ViewBindings.setHtmlTextWithBreaks(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.subtitleText, viewModelEyebrow);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.durationText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.durationText.setTextColor(viewModelHeadlineColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.durationText.setTypeface(viewModelHeadlineTypeface);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ViewBindings.tintBackground(this.progressBar, viewModelProgressBarColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.progressLayer.setVisibility(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.bitrateContainer.setVisibility(viewModelBitrate);
        }
        // The overlay binds last, after setPlan above, so it sees the current presenter in this
        // same pass.
        executeBindingsOn(restrictionsOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
