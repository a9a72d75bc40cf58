/*
 * Static setters that assign dependencies straight into package-visible fields of a
 * VideoPlayerActivity, one field per method, in the style of a dependency-injection members
 * injector.
 */
package com.welnovio.tceverywhere.video.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

import app.core.common.data.mvpd.AuthManager;
import app.player.controller.VideoPlayerPresenter;

public final class VideoPlayerActivityInjector {

  public static void injectAuthManager(VideoPlayerActivity object, AuthManager authManager) {
    object.authManager = authManager;
  }

  public static void injectAnalyticsManager(VideoPlayerActivity object, AnalyticsManager analyticsManager) { object.analytics = analyticsManager; }

  public static void injectSinclairDal(VideoPlayerActivity object, SinclairDal dal) {
    object.dal = dal;
  }

  /**
   * The presenter goes into the field named playbackController, not one named presenter.
   */
  public static void injectPlaybackPresenter(VideoPlayerActivity object, VideoPlayerPresenter presenter) {
    object.playbackController = presenter;
  }
}
