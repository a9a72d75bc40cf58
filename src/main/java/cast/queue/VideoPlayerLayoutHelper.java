/*
 * Switches the video player screen between portrait and landscape layouts by sizing the
 * aspect-ratio frame, info panel and control bars, and tells the activity, presenter and analytics
 * about the change. The activity calls bindViews first, then applyConfiguration and applySystemUi
 * on orientation changes; applyConfiguration does nothing until views are bound. Phones, picked by
 * a boolean resource, get separate portrait and landscape layouts with guide and live/VOD
 * variants. Other devices only toggle the top and bottom bars and fullscreen sizing. guideVisible
 * and autoRotate hold state that the activity sets or queries between calls.
 */
package cast.queue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.VideoEvents;
import com.welnovio.tceverywhere.global.utils.BorderedTextView;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerPlaybackView;

import app.player.controller.VideoPlayerPresenter;

/**
 * Layout helper for {@link com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity}.
 */
public class VideoPlayerLayoutHelper {

    /**
     * Whether the guide is shown; it decides the phone landscape layout and the non-fullscreen
     * case on other devices.
     */
    private boolean guideVisible;
    private Context context;
    private VideoPlayerPresenter controller;
    private AnalyticsManager analyticsManager;
    private VideoPlayerActivity activity;

    private FrameLayout container;
    private View topBar;
    private View bottomBar;
    private BorderedTextView title;
    private AspectRatioFrameLayout aspectLayout;
    private ViewGroup infoContainer;
    private VideoPlayerPlaybackView playbackView;

    /**
     * Cached system auto-rotate setting, refreshed by updateAutoRotate on each applyConfiguration.
     */
    private boolean autoRotate;

    public VideoPlayerLayoutHelper(Context context, VideoPlayerPresenter controller, AnalyticsManager analyticsManager){
        this.context = context;
        this.controller = controller;
        this.analyticsManager = analyticsManager;
        // The context must be a VideoPlayerActivity, or this cast throws ClassCastException.
        activity = (VideoPlayerActivity) context;
    }

    public void updateAutoRotate(){
        // Reads the accelerometer rotation setting, with 0 (off) when it is missing; only the
        // value 1 counts as enabled.
        int val = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

        autoRotate = (val == 1);
    }

    public boolean isGuideVisible() {
        return guideVisible;
    }

    public boolean isAutoRotate(){
        return autoRotate;
    }

    public void setGuideVisible(boolean guideVisible) {
        this.guideVisible = guideVisible;
    }

    /**
     * Applies the provided {@link Configuration} to the activity
     * @param newConfig can be null; if so, the current configuration is taken
     */
    public void applyConfiguration(Configuration newConfig, boolean isChange) {
        // Views come from bindViews; until then the method returns without changing anything, not
        // even the controller refresh at the end.
        if (playbackView == null)
            return;

        updateAutoRotate();

        int orientation = newConfig == null ? context.getResources().getConfiguration().orientation : newConfig.orientation;

        // This resource selects the phone layout branch; any other device takes the else branch.
        boolean landscapeType = context.getResources().getBoolean(R.bool.smart_phone);

        if (landscapeType) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The fullscreen analytics event is tracked only for a real orientation change,
                // not when the layout is merely reapplied.
                if (isChange) {
                    VideoEvents.VideoTracker tracker = controller.getAnalyticsState();
                    tracker.subscriptionPreview();
                    analyticsManager.trackEvent(tracker.fullScreen());
                }

                container.setVisibility(View.INVISIBLE);
                if (topBar != null)
                    topBar.setVisibility(View.GONE);

                if (bottomBar != null)
                    bottomBar.setVisibility(View.GONE);


                if (title != null)
                    title.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params;

                //Guide
                if (guideVisible) {
                    container.setVisibility(View.VISIBLE);

                    // With the guide showing, the video frame gets zero height in fill mode and
                    // the info container goes back to a top margin of 0.
                    aspectLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                    // infoContainer's parameters are cast to LinearLayout.LayoutParams, so its
                    // parent must be a LinearLayout or this throws ClassCastException.
                    params = (LinearLayout.LayoutParams) infoContainer.getLayoutParams();
                    params.topMargin = 0;
                    infoContainer.setLayoutParams(params);

                    controller.setControlsVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        rParams.topMargin = 0;

                        aspectLayout.setLayoutParams(rParams);
                        aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                        if (activity.isLiveContent()) {
                            params = (LinearLayout.LayoutParams) infoContainer.getLayoutParams();
                            // Live content pulls the info container up over the video by its own
                            // height and lifts the bottom controls by the same amount. For
                            // example, a 200 px container gets topMargin -200 and a 200 px
                            // controls margin. getHeight is 0 before the first layout pass, which
                            // gives no offset.
                            params.topMargin = -1 * infoContainer.getHeight();
                            infoContainer.setLayoutParams(params);

                            playbackView.setBottomControlsMargin(infoContainer.getHeight());
                            controller.setControlsVisibility(View.VISIBLE);
                        } else {
                            // VOD in full-screen landscape hides the presenter's controls.
                            controller.setControlsVisibility(View.GONE);
                        }
                    }
                playbackView.setLandscape(true);
                playbackView.updatePlayButtonSize();
                playbackView.setGuideVisibleFromExt(guideVisible);
                if(!guideVisible)
                    playbackView.resetHideTimer();
            } else {
                if (isChange) {
                    VideoEvents.VideoTracker tracker = controller.getAnalyticsState();
                    tracker.subscriptionPreview();
                    analyticsManager.trackEvent(tracker.fullScreen());
                }
                activity.setupVideoControls();

                container.setVisibility(View.VISIBLE);
                // Portrait uses full width and a 16:9 height; for example, a 1080 px wide frame
                // gets 1080 / (16/9) = 607.5 px. VOD also gets a top margin from resources.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(!activity.isLiveContent()){
                    params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.video_player_phone_vod_port_margin_top);
                }
                aspectLayout.setLayoutParams(params);
                aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                aspectLayout.setAspectRatio(16f/9f);

                playbackView.setLandscape(false);
                playbackView.updatePlayButtonSize();

                if (activity.isLiveContent()) {
                    LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoContainer.getLayoutParams();
                    // Resets the negative top margin set for live landscape, so the info panel
                    // sits below the video again.
                    infoParams.topMargin = 0;
                    infoContainer.setLayoutParams(infoParams);
                } else {
                    controller.setControlsVisibility(View.GONE);
                }
                // Undoes the landscape bottom-controls offset and turns the guide off in the
                // playback view.
                playbackView.setBottomControlsMargin(0);
                playbackView.setGuideVisibleFromExt(false);
                playbackView.resetHideTimer();
            }
            // Both phone branches end by telling the activity whether the player is now landscape,
            // for resizing and for the up-next frame.
            activity.onPlayerResized(orientation == Configuration.ORIENTATION_LANDSCAPE);
            activity.showUpNextFrame(orientation == Configuration.ORIENTATION_LANDSCAPE);
            playbackView.updateScreenSizeIcon();
            playbackView.updateControlsVisibility();
        } else {
            if(activity.isLiveContent()) {
                if (topBar != null)
                    topBar.setVisibility(View.VISIBLE);
                if (bottomBar != null)
                    bottomBar.setVisibility(View.VISIBLE);

                // Live content on other devices is fullscreen except in portrait with the guide
                // shown, where it uses the 16:9 frame sized by width.
                boolean fullscreen = true;
                //Fullscreen
                if (orientation != Configuration.ORIENTATION_LANDSCAPE && guideVisible) {
                    fullscreen = false;

                    RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    aspectLayout.setLayoutParams(rParams);
                    aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    aspectLayout.setAspectRatio(16f/9f);

                    playbackView.setLandscape(false);
                    playbackView.updatePlayButtonSize();
                }

                if (fullscreen) {
                    RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    aspectLayout.setLayoutParams(rParams);
                    aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                    playbackView.setLandscape(true);
                    playbackView.updatePlayButtonSize();
                }
            } else {
                // Non-live content on other devices only hides the bars; the video frame keeps its
                // current sizing.
                if (topBar != null)
                    topBar.setVisibility(View.GONE);
                if (bottomBar != null)
                    bottomBar.setVisibility(View.GONE);
            }
        }

        // Runs after every branch so the presenter refreshes control visibility for the new
        // layout.
        if (controller != null)
            controller.refreshControlsVisibility();
    }

    /**
     * Binds views for this helper so it can operate on them
     */
    public void bindViews(FrameLayout container, VideoPlayerPlaybackView playbackView, View topBar, View bottomBar, BorderedTextView title, AspectRatioFrameLayout aspectLayout, ViewGroup infoContainer){
        // topBar, bottomBar and title may be null because applyConfiguration checks them; the
        // other views are used without checks.
        this.container = container;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.title = title;
        this.aspectLayout = aspectLayout;
        this.infoContainer = infoContainer;
        this.playbackView = playbackView;
    }

    public void applySystemUi(Configuration newConfig){
        // Uses the current resource configuration when none is passed, as applyConfiguration does.
        int orientation = newConfig == null ? context.getResources().getConfiguration().orientation : newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                // Landscape sets one of two system UI flag combinations, chosen by whether the SDK
                // level is at least KitKat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(1798);
                }
            }
        } else {
            // Portrait passes 0, which clears every system UI visibility flag set for landscape.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }



}
