/*
 * Exposes the sign-in activity's package-private presenter and analytics fields to outside
 * injection code. The two setters are independent, so their order does not matter, and a null is
 * stored as given.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;

/**
 * Field setters for the sign-in activity's dependencies; each simply overwrites the target field.
 */
public final class ElraraLoginBindings {

  public static void setPresenter(ElraraLoginActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setAnalyticsManager(ElraraLoginActivity target, AnalyticsManager analyticsManager) {
    target.analyticsManager = analyticsManager;
  }
}
