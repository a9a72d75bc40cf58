/*
 * Binds the views and resources of a VideoPlayerPlaybackView layout by ID into the target's fields
 * when constructed, and clears the view fields again on unbind, following ButterKnife's Unbinder
 * contract. The constructor looks up each view under the given source view, then reads a boolean
 * and four drawables through the source's Context. unbind may succeed only once; a second call
 * throws.
 */
package com.welnovio.tceverywhere.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.drabelix.smartexoplayer.view.DurationBar;

public class VideoPlayerPlaybackView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private VideoPlayerPlaybackView target;

  /**
   * Optional lookups leave a field null when the ID is absent from the layout, so the target must
   * null-check those fields; required lookups instead throw, naming the field in the message, if
   * the view is missing or of the wrong type.
   */
  public VideoPlayerPlaybackView_ViewBinding(VideoPlayerPlaybackView target, View source) {
    this.target = target;

    target.videoTitleWrapper = Utils.findOptionalViewAsType(source, R.id.video_title_wrapper, "field 'videoTitleWrapper'", ViewGroup.class);
    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.mediaRouteButtonInControls = Utils.findRequiredViewAsType(source, R.id.media_route_button_video_controls, "field 'mediaRouteButtonInControls'", ViewGroup.class);
    target.playControls = Utils.findRequiredViewAsType(source, R.id.play_controls, "field 'playControls'", LinearLayout.class);
    target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'playPauseButton'", ImageView.class);
    target.bottomControls = Utils.findRequiredViewAsType(source, R.id.bottom_controls, "field 'bottomControls'", ViewGroup.class);
    // The field videoBottomControls is bound to the view with ID time_text, which must be a
    // LinearLayout.
    target.videoBottomControls = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'videoBottomControls'", LinearLayout.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTime'", TextView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.right_time, "field 'rightTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", DurationBar.class);
    target.screenSizeToggleWrap = Utils.findOptionalViewAsType(source, R.id.screen_size_toggle_wrap, "field 'screenSizeToggleWrap'", ViewGroup.class);
    target.screenSizeToggle = Utils.findOptionalViewAsType(source, R.id.screen_size_toggle, "field 'screenSizeToggle'", ImageView.class);
    target.ccToggleWrap = Utils.findOptionalViewAsType(source, R.id.cc_toggle_wrap, "field 'ccToggleWrap'", ViewGroup.class);
    target.ccToggle = Utils.findOptionalViewAsType(source, R.id.cc_toggle, "field 'ccToggle'", ImageView.class);
    target.soundButton = Utils.findOptionalViewAsType(source, R.id.sound_button, "field 'soundButton'", ImageView.class);
    target.footerControlsText = Utils.findOptionalViewAsType(source, R.id.footer_controls_text, "field 'footerControlsText'", TextView.class);
    target.footerControls = Utils.findOptionalViewAsType(source, R.id.footer_controls, "field 'footerControls'", ViewGroup.class);

    // Resources are read through the source view's Context, so the values come from the resource
    // set active for that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    // expandDrawable is loaded from the crop drawable and collapseDrawable from exit_full_screen;
    // ContextCompat resolves both for the given context.
    target.expandDrawable = ContextCompat.getDrawable(context, R.drawable.crop);
    target.collapseDrawable = ContextCompat.getDrawable(context, R.drawable.exit_full_screen);
    target.pauseDrawable = ContextCompat.getDrawable(context, R.drawable.pause_circle_outline);
    target.startDrawable = ContextCompat.getDrawable(context, R.drawable.icon_ios_music_play);
  }

  @Override
  public void unbind() {
    VideoPlayerPlaybackView target = this.target;
    // Clearing this.target before nulling fields makes a repeated unbind fail here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; smartPhone and the four drawables set in the constructor keep
    // their values.
    target.videoTitleWrapper = null;
    target.videoTitle = null;
    target.close = null;
    target.mediaRouteButtonInControls = null;
    target.playControls = null;
    target.playPauseButton = null;
    target.bottomControls = null;
    target.videoBottomControls = null;
    target.leftTime = null;
    target.rightTime = null;
    target.seekBar = null;
    target.screenSizeToggleWrap = null;
    target.screenSizeToggle = null;
    target.ccToggleWrap = null;
    target.ccToggle = null;
    target.soundButton = null;
    target.footerControlsText = null;
    target.footerControls = null;
  }
}
