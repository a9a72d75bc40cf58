/*
 * Connects a VideoPlayerActivity to its inflated layout. The constructor looks up each view by id
 * and assigns it to the activity's fields, then fills a flag, drawables and intent-extra key
 * strings from resources. Required views must exist with the right type, while optional ones may
 * be absent and leave their field null. unbind nulls the view fields once and refuses a second
 * call; resource-derived fields are left in place.
 */
package com.welnovio.tceverywhere.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity_ViewBinding;
import com.welnovio.tceverywhere.global.utils.BorderedTextView;
import com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {

   /**
    * Non-null while bound; unbind sets it to null, which is how a repeat call is detected.
    */
   private VideoPlayerActivity target;

   public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
      super(target, source.getContext());
      this.target = target;

      // Required lookups throw if the id is missing or the view has another type, with the quoted
      // field name in the message.
      target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_root_layout, "field 'rootLayout'", ViewGroup.class);
      target.smartExoPlayerView = Utils.findRequiredViewAsType(source, R.id.smart_exo_player, "field 'smartExoPlayerView'", SmartExoPlayerView.class);
      target.videoPlayerWithAdPlayback = Utils.findRequiredViewAsType(source, R.id.videoPlayerWithAdPlayback, "field 'videoPlayerWithAdPlayback'", VideoPlayerWithAdPlayback.class);
      target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
      target.playerHolder = Utils.findRequiredViewAsType(source, R.id.player_holder, "field 'playerHolder'", AspectRatioFrameLayout.class);
      target.videoFooter = Utils.findRequiredViewAsType(source, R.id.video_footer, "field 'videoFooter'", ViewGroup.class);
      target.bingeWatchFrame = Utils.findRequiredViewAsType(source, R.id.recommended_frame, "field 'bingeWatchFrame'", FrameLayout.class);
      target.upNextFrame = Utils.findRequiredViewAsType(source, R.id.up_next_frame, "field 'upNextFrame'", FrameLayout.class);
      // Plain lookup: the field is null if the id is absent from this layout.
      target.videoExitButton = source.findViewById(R.id.video_toolbar_exit_button);
      // Optional lookups leave the field null when the layout lacks the id, so the activity has to
      // null-check these fields.
      target.exitSign = Utils.findOptionalViewAsType(source, R.id.x_button, "field 'exitSign'", TextView.class);
      target.mediaRouteButtonInActivity = Utils.findOptionalViewAsType(source, R.id.media_route_button_video_activity, "field 'mediaRouteButtonInActivity'", ViewGroup.class);
      target.guideToggleButton = Utils.findOptionalViewAsType(source, R.id.video_footer_guide_btn, "field 'guideToggleButton'", BorderedTextView.class);
      target.footerPauseButton = Utils.findOptionalViewAsType(source, R.id.video_footer_pause, "field 'footerPauseButton'", ImageView.class);
      target.slideInLayout = Utils.findOptionalViewAsType(source, R.id.slide_in_frame, "field 'slideInLayout'", LinearLayout.class);

      Context context = source.getContext();
      Resources res = context.getResources();
      // Resource values are read once here; unbind does not clear them.
      target.smartPhone = res.getBoolean(R.bool.smart_phone);
      target.pauseDrawable = ContextCompat.getDrawable(context, R.drawable.pause_circle_outline);
      target.startDrawable = ContextCompat.getDrawable(context, R.drawable.icon_ios_music_play);
      target.extraTeaserModel = res.getString(R.string.extra_teaser_model);
      target.extraVersionSetUuid = res.getString(R.string.extra_version_set_uuid);
      target.extraElraraSubscriptionModel = res.getString(R.string.extra_elrara_subscription_model);
      target.extraMediaId = res.getString(R.string.extra_media_item_id);
      target.extraMediaTitle = res.getString(R.string.extra_media_title);
      target.extraPreviousPage = res.getString(R.string.extra_previous_page);
   }

   @Override
   public void unbind() {
      VideoPlayerActivity target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.rootLayout = null;
      target.smartExoPlayerView = null;
      target.videoPlayerWithAdPlayback = null;
      target.contentFrame = null;
      target.playerHolder = null;
      target.videoFooter = null;
      target.bingeWatchFrame = null;
      target.upNextFrame = null;
      target.videoExitButton = null;
      target.exitSign = null;
      target.mediaRouteButtonInActivity = null;
      target.guideToggleButton = null;
      target.footerPauseButton = null;
      target.slideInLayout = null;

      // Base bindings are released after this class's own fields.
      super.unbind();
   }
}
