package com.welnovio.tceverywhere.global.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

import app.shared.common.auth.session.AuthManager;

/**
 * Field setters for dependency injection into BaseToolbarFragment. They write package-private
 * fields directly.
 */
public final class BaseFragmentInjector {
  public static void setAuthManager(BaseToolbarFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void setAnalyticsTracker(BaseToolbarFragment instance,
      AnalyticsManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setDal(BaseToolbarFragment instance, SinclairDal dal) {
    instance.dal = dal;
  }
}
