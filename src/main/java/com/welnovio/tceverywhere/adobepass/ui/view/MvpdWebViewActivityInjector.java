/*
 * Two static setters that write an AuthManager into the activity's presenter field and the
 * analytics manager into its analyticsManager field, with no checks.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.core.common.data.mvpd.AuthManager;

public final class MvpdWebViewActivityInjector {

  public static void injectPresenter(MvpdWebViewActivity target, AuthManager presenter) {
    target.presenter = presenter;
  }

  public static void injectAnalyticsManager(MvpdWebViewActivity target, AnalyticsManager analyticsManager) {
    target.analyticsManager = analyticsManager;
  }
}
