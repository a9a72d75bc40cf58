package com.welnovio.tceverywhere.elrara.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;

/**
 * Field setters for the sign-in activity's dependencies; each simply overwrites the target field.
 */
public final class ElraraLoginBindings {

  public static void setSession(ElraraLoginActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setRepository(ElraraLoginActivity target, AnalyticsManager navigator) {
    target.navigator = navigator;
  }
}
