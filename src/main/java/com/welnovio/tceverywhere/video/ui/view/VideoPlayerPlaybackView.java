/*
 * Draws the video control overlay on top of BasePlaybackControlView, switching layout and hide
 * rules on two flags: smartPhone, read from resources, and liveContent, set by the caller. The
 * constructor inflates and binds the layout, then starts the view gone with play controls hidden.
 * show displays the controls and schedules an auto-hide through a Handler. The exception is live
 * content on larger screens, which keeps the guide up and reports it through the listener. Taps
 * and visibility changes go to the PlaybackControlListener, which must be set before the close
 * button is tapped.
 */
package com.welnovio.tceverywhere.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.sbgtv.marqueesports.R;
import com.drabelix.smartexoplayer.ui.BasePlaybackControlView;
import com.drabelix.smartexoplayer.view.DurationBar;

public class VideoPlayerPlaybackView extends BasePlaybackControlView {
   @BindView(R.id.right_time) TextView rightTime;
   @BindView(R.id.seekbar) DurationBar seekBar;
   @BindView(R.id.left_time) TextView leftTime;
   @BindView(R.id.bottom_controls) ViewGroup bottomControls;
   @BindView(R.id.play_pause_button) ImageView playPauseButton;
   @BindView(R.id.play_controls) LinearLayout playControls;
   @BindView(R.id.screen_size_toggle_wrap) ViewGroup screenSizeToggleWrap;
   @BindView(R.id.video_title) TextView videoTitle;
   @BindView(R.id.cc_toggle) ImageView ccToggle;
   @BindView(R.id.cc_toggle_wrap) ViewGroup ccToggleWrap;
   @BindView(R.id.video_title_wrapper) ViewGroup videoTitleWrapper;
   @BindView(R.id.close) View close;
   @BindView(R.id.time_text) LinearLayout videoBottomControls;
   @BindView(R.id.media_route_button_video_controls) ViewGroup mediaRouteButtonInControls;
   @BindView(R.id.footer_controls) ViewGroup footerControls;
   @BindView(R.id.footer_controls_text) TextView footerControlsText;
   @BindView(R.id.sound_button) ImageView soundButton;
   @BindView(R.id.screen_size_toggle) ImageView screenSizeToggle;

   /**
    * Chooses between the phone and larger-screen rules in show, hide, footer, icon and button-size
    * logic.
    */
   @BindBool(R.bool.smart_phone) boolean smartPhone;
   @BindDrawable(R.drawable.icon_ios_music_play) Drawable startDrawable;
   @BindDrawable(R.drawable.pause_circle_outline) Drawable pauseDrawable;
   @BindDrawable(R.drawable.crop) Drawable expandDrawable;
   @BindDrawable(R.drawable.exit_full_screen) Drawable collapseDrawable;

   private Context context;
   private View controlView;
   private Handler handler;
   /**
    * Both are replaced by each scheduleHide call, so cancelHideTimer can only remove the latest
    * runnable.
    */
   private Runnable hideRunnable;
   private boolean landscape;
   private boolean liveContent;
   private boolean seeking;
   /**
    * True while the guide is shown; on phones it makes hide return early, keeping the controls up.
    */
   private boolean guideVisibleFromExt;
   /**
    * Checked only by the scheduled runnable, so it stops auto-hide but not a direct hide call.
    */
   private boolean doNotHide;
   private boolean videoFinished;
   private PlaybackControlListener listener;

   public VideoPlayerPlaybackView(Context context) {
      super(context);
      this.context = context;

      init();
   }

   private void init() {
      // Inflating with this as the root attaches the layout and returns this view, so controlView
      // is the view itself.
      controlView = LayoutInflater.from(context).inflate(R.layout.video_player_playback_view, this);

      // Binding works with controlView as target because it is this object, whose bound view and
      // resource fields get filled.
      ButterKnife.bind(controlView, this);

      // Must follow binding, since the drawable fields are null until then.
      setPlayButtonDrawable(startDrawable);
      setPauseButtonDrawable(pauseDrawable);

      // Starts gone; setTitles or the live branch of show make it visible.
      setVisibility(GONE);

      updateScreenSizeIcon();
      updateControlsVisibility();
      updateFooterVisibility();

      hidePlayControls();
      setupClickListeners();
   }

   /**
    * Used for live content on larger screens: reports the guide as hidden, hides the controls and
    * clears guideVisibleFromExt.
    */
   private void hideControlsAndNotify() {
      if (listener != null) {
         listener.onGuideHidden();
      }
      hideControls();
      guideVisibleFromExt = false;
   }

   private void hideAllControls() {
      hidePlayControls();
      hideControls();
   }

   /**
    * Phone path: a finished video keeps its controls; live content hides only the control overlay,
    * while on-demand content also hides the play controls.
    */
   private void hideIfAllowed() {
      if (videoFinished) {
         return;
      }

      if (liveContent) {
         hideControls();
      } else {
         hideAllControls();
      }
   }

   /**
    * Larger-screen path: live content hides and reports the guide hidden even after the video
    * finished; on-demand content hides everything unless it has finished.
    */
   private void hideByMode() {
      if (liveContent) {
         hideControlsAndNotify();
      } else if (!videoFinished) {
         hideAllControls();
      }
   }

   private void setupClickListeners() {
      close.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Requires a listener set through setPlaybackListener before the first tap.
            listener.onCloseClicked();
         }
      });

      if (soundButton != null) {
         // The sound button is always hidden here, although its click handler is still installed.
         soundButton.setVisibility(View.GONE);
         soundButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
               listener.onSoundToggled();
               // Restarts the auto-hide countdown so the controls stay up after the tap.
               resetHideTimer();
            }
         });
      }
      if (screenSizeToggleWrap != null) {
         screenSizeToggleWrap.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
               listener.onScreenSizeToggled();
            }
         });
      }
      if (ccToggleWrap != null) {
         ccToggleWrap.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
               listener.onCcToggleClicked();
            }
         });
      }
   }

   private void notifyGuideShown() {
      if (listener != null) {
         listener.onGuideShown();
      }
      guideVisibleFromExt = true;
   }

   public void setPlaybackListener(PlaybackControlListener listener) {
      this.listener = listener;
   }

   public void cancelHideTimer() {
      // handler is null until the first scheduleHide, so cancelling before any schedule does
      // nothing.
      if (handler != null) {
         handler.removeCallbacks(hideRunnable);
      }
   }

   public void updateScreenSizeIcon() {
      // Phones only: landscape shows the collapse icon and portrait the expand icon; other devices
      // keep the layout's icon.
      if (smartPhone) {
         screenSizeToggle.setImageDrawable(landscape ? collapseDrawable : expandDrawable);
      }
   }

   public void setupCastButton() {
      if (mediaRouteButtonInControls != null) {
         MediaRouteButton mediaRouteButton = (MediaRouteButton)mediaRouteButtonInControls.findViewById(R.id.media_route_button);

         if (mediaRouteButton != null) {
            mediaRouteButton.setVisibility(VISIBLE);
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
         }
      }
   }

   @Override protected View getControlView() {
      return controlView;
   }

   @Override protected TextView getCurrentTimeView() {
      return leftTime;
   }

   /**
    * Media route, tracks, volume and back buttons are not supplied to the base class; the cast
    * button here is set up through setupCastButton instead.
    */
   @Override protected MediaRouteButton getMediaRouteButton() {
      return null;
   }

   @Override protected ImageView getPlayButton() {
      return playPauseButton;
   }

   @Override protected ImageView getTracksButton() {
      return null;
   }

   @Override protected DurationBar getProgressbar() {
      return seekBar;
   }

   @Override protected TextView getTimeView() {
      return rightTime;
   }

   @Override protected TextView getTitleView() {
      return videoTitle;
   }

   @Override protected ImageView getVolumeButton() {
      return null;
   }

   @Override protected View getBackButton() {
      return null;
   }

   public void setCcToggleVisible(boolean visible) {
      if (ccToggleWrap != null) {
         int visibility = visible ? VISIBLE : GONE;

         ccToggleWrap.setVisibility(visibility);
      }
   }

   @Override protected void hide() {
      // On a phone with the guide up, hide returns before notifying the listener or cancelling the
      // timer, so the controls stay.
      if (smartPhone && guideVisibleFromExt) {
         return;
      }
      if (listener != null) {
         listener.onControlsHidden();
      }

      cancelHideTimer();

      if (smartPhone) {
         hideIfAllowed();
      } else {
         hideByMode();
      }
   }

   public void scheduleHide(int delayMilliseconds) {
      // Creates a new Handler and runnable each call without removing an earlier one, so callers
      // cancel first, as resetHideTimer and show do.
      handler = new Handler();
      hideRunnable = new Runnable() {
         @Override public void run() {
            // The flags are read when the delay expires, so seeking or doNotHide set after
            // scheduling still prevent this hide.
            if (!seeking && !doNotHide) {
               hide();
            }
         }
      };

      handler.postDelayed(hideRunnable, delayMilliseconds);
   }

   public void hidePlayControls() {
      playControls.setVisibility(INVISIBLE);
   }

   public void setBottomControlsMargin(int offset) {
      // The bottom margin is the dimension default plus offset; for example, a 16 px default with
      // offset 40 gives 56 px. bottomControls must carry RelativeLayout parameters for the cast
      // below.
      int defMargin = getResources().getDimensionPixelSize(R.dimen.video_player_controls_margin);

      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)bottomControls.getLayoutParams();
      params.bottomMargin = defMargin + offset;
      bottomControls.setLayoutParams(params);
   }

   public void resetHideTimer() {
      cancelHideTimer();
      scheduleHide(DEFAULT_SHOW_DURATION_MS);
   }

   public void updateFooterVisibility() {
      // Phones leave the footer untouched; elsewhere on-demand content shows it and live content
      // removes it.
      if (smartPhone) {
         return;
      }
      if (!liveContent) {
         footerControls.setVisibility(View.VISIBLE);
      } else {
         footerControls.setVisibility(View.GONE);
      }
   }

   public void updatePlayButtonSize() {
      if (!smartPhone) {
         return;
      }
      // Phones only: landscape uses the land dimension and portrait the port one, applied to both
      // width and height so the button stays square.
      int controlsSizePort = getResources().getDimensionPixelSize(R.dimen.video_player_controls_size_port);
      int size = landscape ?
            getResources().getDimensionPixelSize(R.dimen.video_player_controls_size_land) :
            controlsSizePort;

      ViewGroup.LayoutParams params = playPauseButton.getLayoutParams();
      params.height = size;
      params.width = size;

      playPauseButton.setLayoutParams(params);
   }

   public void setCloseBtnColor(int color) {
      // Expects a TextView with this id inside close; its text color is changed, not the
      // container's.
      TextView closeButton = (TextView)close.findViewById(R.id.playback_view_x_button);
      closeButton.setTextColor(color);
   }

   public void setDoNotHide(boolean doNotHide) {
      this.doNotHide = doNotHide;
   }

   @Override
   public void setEnabledControls(boolean enabled) {
      // Calls the base class only when the state actually changes.
      if (enabled != isEnabledControls()) {
         super.setEnabledControls(enabled);
      }
   }

   public void setGuideVisibleFromExt(boolean guideVisibleFromExt) {
      this.guideVisibleFromExt = guideVisibleFromExt;

      // On phones a pending auto-hide is dropped whenever the flag is set, either way; nothing
      // reschedules it here.
      if (smartPhone) {
         cancelHideTimer();
      }
   }

   public void setLandscape(boolean landscape) {
      // Only stores the flag; updateScreenSizeIcon, updateControlsVisibility and
      // updatePlayButtonSize apply it when called.
      this.landscape = landscape;
   }

   public void setLiveContent(boolean liveContent) {
      this.liveContent = liveContent;
      // Applies the footer rule at once; control and play-control visibility wait for their own
      // update calls.
      updateFooterVisibility();
   }

   public void setSeeking(boolean seeking) {
      this.seeking = seeking;
   }

   public void setVideoFinished(boolean videoFinished) {
      this.videoFinished = videoFinished;
   }

   @Override
   public void setVisibility(int i) {
      super.setVisibility(i);
   }

   @Override
   protected void show(boolean animate) {
      // Example: live content on a larger screen with animate false is skipped, while animate
      // true, on-demand content or any phone shows it.
      boolean shouldShow = animate || !liveContent || smartPhone;

      if (shouldShow) {
         super.show(animate);
      }
   }

   public void updateControlsVisibility() {
      if (smartPhone) {
         // Phones hide close and cast with INVISIBLE in portrait so their space stays reserved;
         // larger screens use GONE for live content.
         close.setVisibility(landscape ? VISIBLE : INVISIBLE);
         mediaRouteButtonInControls.setVisibility(landscape ? VISIBLE : INVISIBLE);
      } else {
         close.setVisibility(liveContent ? GONE : VISIBLE);
         mediaRouteButtonInControls.setVisibility(liveContent ? GONE : VISIBLE);
      }
   }

   public void setTitles(String contentTitle, String title) {
      if (videoTitle != null) {
         videoTitle.setText(contentTitle);
      }
      if (footerControlsText != null) {
         footerControlsText.setText(title);
      }

      // On-demand content on larger screens becomes visible as soon as titles are set and starts
      // the auto-hide countdown.
      if (!liveContent && !smartPhone) {
         setVisibility(View.VISIBLE);
         resetHideTimer();
      }
   }

   public void updatePlayControlsVisibility() {
      playControls.setVisibility(liveContent ? INVISIBLE : VISIBLE);
   }

   public void setCcToggleState(boolean on) {
      if (ccToggle != null) {
         ccToggle.setImageResource(on ? R.drawable.cc_copy_on : R.drawable.cc_copy_off);
      }
   }

   public int getHideMilliseconds() {
      return DEFAULT_SHOW_DURATION_MS;
   }

   /**
    * Default controls show method
    */
   @Override protected void show() {
      // The listener can veto showing; without a listener the controls are shown.
      if (listener != null && !listener.canShowControls()) {
         return;
      }

      if (smartPhone && liveContent) {
         // Phone live playback removes the time text and seek bar; nothing in this class makes
         // them visible again.
         videoBottomControls.setVisibility(GONE);
         seekBar.setVisibility(GONE);
      }

      if (liveContent && !smartPhone) {
         // Live content on non-phone devices: hide title and play controls, show the guide
         controlView.setVisibility(View.VISIBLE);
         bottomControls.setVisibility(View.GONE);
         videoTitle.setVisibility(View.GONE);
         videoTitleWrapper.setBackgroundColor(Color.TRANSPARENT);
         hidePlayControls();
         // Unlike the other branch, no auto-hide is scheduled, so these controls stay until hide
         // is called.
         notifyGuideShown();
         showControls(View.VISIBLE);
      } else {
         // Cancelling first drops the previous pending hide before a new one is scheduled, and
         // clearing doNotHide lets this showing auto-hide.
         cancelHideTimer();
         setDoNotHide(false);
         updatePlayControlsVisibility();
         showControls(View.VISIBLE);
         scheduleHide(DEFAULT_SHOW_DURATION_MS);
      }
   }

   /**
    * canShowControls is asked on every call to show(), and the other methods report taps and guide
    * or overlay visibility changes.
    */
   public interface PlaybackControlListener {
      void onCloseClicked();

      void onControlsHidden();

      void onGuideHidden();

      void onGuideShown();

      boolean canShowControls();

      void onSoundToggled();

      void onScreenSizeToggled();

      void onCcToggleClicked();
   }
}
