/*
 * Static setters that write an auth manager, an analytics manager and a SinclairDal into a
 * BaseToolbarFragment's package-private fields, one field per method, with no null checks.
 */
package com.welnovio.tceverywhere.global.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

import app.core.common.data.mvpd.AuthManager;

public final class BaseFragmentInjector {
  public static void injectAuthManager(BaseToolbarFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(BaseToolbarFragment instance,
      AnalyticsManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDal(BaseToolbarFragment instance, SinclairDal dal) {
    instance.dal = dal;
  }
}
