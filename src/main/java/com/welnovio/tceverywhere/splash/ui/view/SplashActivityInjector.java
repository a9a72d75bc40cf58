/*
 * Static setters that assign the auth manager, analytics manager and presenter into a
 * SplashActivity's package-visible fields. They must run before the activity uses those fields.
 */
package com.welnovio.tceverywhere.splash.ui.view;

import app.splash.presenter.SplashPresenter;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.core.common.data.mvpd.AuthManager;

public final class SplashActivityInjector {
  public static void injectAuthManager(SplashActivity target, AuthManager object) {
    target.authManager = object;
  }

  public static void injectAnalyticsManager(SplashActivity target, AnalyticsManager object) {
    target.analyticsManager = object;
  }

  public static void injectSplashPresenter(SplashActivity target, SplashPresenter object) {
    target.splashPresenter = object;
  }
}
