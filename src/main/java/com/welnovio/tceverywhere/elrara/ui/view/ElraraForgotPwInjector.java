/*
 * Static setters that fill an ElraraForgotPwActivity's presenter and analytics fields from outside
 * the class, which works only while those fields are reachable from this package.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;

/**
 * Field setters for the forgot-password activity's dependencies; each simply overwrites the target
 * field.
 */
public final class ElraraForgotPwInjector {

  public static void injectPresenter(ElraraForgotPwActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectTracker(ElraraForgotPwActivity target, AnalyticsManager analyticsManager) {
    target.analyticsManager = analyticsManager;
  }
}
