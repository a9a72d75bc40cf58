package com.welnovio.tceverywhere.elrara.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;
import app.elrara.subscribe.SubscribePresenter;

/**
 * Field setters for the subscribe activity's dependencies; each simply overwrites the target field.
 */
public final class ElraraSubscribeBindings {

  public static void setSession(ElraraSubscribeActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setRepository(ElraraSubscribeActivity target, AnalyticsManager navigator) {
    target.navigator = navigator;
  }

  public static void setProvider(ElraraSubscribeActivity target, SubscribePresenter offers) {
    target.offers = offers;
  }
}
