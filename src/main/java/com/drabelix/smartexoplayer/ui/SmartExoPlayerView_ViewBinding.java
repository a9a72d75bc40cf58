/*
 * Connects SmartExoPlayerView's child views to its fields by resource id and clears them again, in
 * the form ButterKnife's Unbinder expects. The constructor finds each view under source and fails
 * with an error naming the field if the view is missing or has the wrong type. unbind sets those
 * fields and its own target to null.
 */
package com.drabelix.smartexoplayer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import app.databinding.ViewIds;

public final class SmartExoPlayerView_ViewBinding implements Unbinder {
  private SmartExoPlayerView target;

  public SmartExoPlayerView_ViewBinding(SmartExoPlayerView target) {
    // The single-argument form uses the view itself as the root for finding child views.
    this(target, target);
  }

  public SmartExoPlayerView_ViewBinding(SmartExoPlayerView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, ViewIds.smart_exo_root, "field 'rootView'");
    target.shutterView = Utils.findRequiredView(source, ViewIds.shutter, "field 'shutterView'");
    target.subtitleLayout = Utils.findRequiredViewAsType(source, ViewIds.subtitles, "field 'subtitleLayout'", SubtitleView.class);
    target.layout = Utils.findRequiredViewAsType(source, ViewIds.video_frame, "field 'layout'", AspectRatioFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progress, "field 'progressBar'", ProgressBar.class);
    target.overlay = Utils.findRequiredView(source, ViewIds.overlay, "field 'overlay'");
    target.adOverlay = Utils.findRequiredViewAsType(source, ViewIds.ad_overlay, "field 'adOverlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SmartExoPlayerView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.shutterView = null;
    target.subtitleLayout = null;
    target.layout = null;
    target.progressBar = null;
    target.overlay = null;
    target.adOverlay = null;
  }
}
