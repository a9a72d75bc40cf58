/*
 * Abstract base for a video player layout. It holds a VideoPlayerPresenter viewModel for
 * subclasses and exposes eight of the layout's views as public final fields. The constructor
 * receives the layout's views in one fixed argument order and stores the chosen ones under field
 * names that differ from the parameter names.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.player.controller.VideoPlayerPresenter;

public abstract class PlayerLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout controlsHolderLayout;
    @NonNull
    public final android.view.View touchArea;
    @NonNull
    public final com.google.android.exoplayer2.ui.AspectRatioFrameLayout aspectRatioFrame;
    @NonNull
    public final android.widget.RelativeLayout progressLayer;
    @NonNull
    public final android.widget.RelativeLayout bitrateContainer;
    @NonNull
    public final android.widget.ImageView captionsTrackIcon;
    @NonNull
    public final android.widget.FrameLayout captionsTrackBtn;
    // variables
    protected VideoPlayerPresenter viewModel;

    protected PlayerLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , @NonNull android.widget.FrameLayout con_block
        , @NonNull android.view.View con_separator
        , @NonNull android.widget.RelativeLayout topLayout
        , @NonNull android.view.View divider
        , @NonNull com.google.android.exoplayer2.ui.AspectRatioFrameLayout videoFrame
        , @NonNull android.widget.RelativeLayout bottomLayout
        , @NonNull android.widget.FrameLayout frameSliderCursor
        , @NonNull android.widget.LinearLayout linearSlider
        , @NonNull android.widget.TextView liveLabel
        , @NonNull com.drabelix.smartexoplayer.ui.SmartExoPlayerView playerView
        , @NonNull android.widget.FrameLayout live_slider
        , @NonNull android.widget.RelativeLayout controlsLayout
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.FrameLayout overlayFrame
        , @NonNull com.welnovio.tceverywhere.global.utils.BorderedTextView sliderTextView
        , @NonNull android.widget.LinearLayout track_fill
        , @NonNull android.widget.ImageView videoThumbnail
        , @NonNull com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback videoView
        , @NonNull android.view.View view2
        , @NonNull android.widget.TextView waitingMessage
        ) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes a specific parameter: constraintLayout becomes rootLayout, topLayout
        // becomes controlsHolderLayout, divider becomes touchArea, videoFrame becomes
        // aspectRatioFrame, bottomLayout becomes progressLayer, controlsLayout becomes
        // bitrateContainer, imageView becomes captionsTrackIcon and overlayFrame becomes
        // captionsTrackBtn. A subclass passing same-typed views in a different order would swap
        // these fields without any error.
        this.rootLayout = constraintLayout;
        this.controlsHolderLayout = topLayout;
        this.touchArea = divider;
        this.aspectRatioFrame = videoFrame;
        this.progressLayer = bottomLayout;
        this.bitrateContainer = controlsLayout;
        this.captionsTrackIcon = imageView;
        this.captionsTrackBtn = overlayFrame;
    }
}
