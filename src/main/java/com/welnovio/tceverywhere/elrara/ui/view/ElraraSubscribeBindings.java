/*
 * Lets the injector fill the subscribe screen's three package-private dependency fields.
 * subscribePresenter must be set before onCreate reaches createObservable, and presenter and
 * analyticsManager before any click or result uses them.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;
import app.elrara.subscribe.SubscribePresenter;

/**
 * Field setters for the subscribe activity's dependencies; each simply overwrites the target field.
 */
public final class ElraraSubscribeBindings {

  public static void setPresenter(ElraraSubscribeActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setAnalyticsManager(ElraraSubscribeActivity target, AnalyticsManager analyticsManager) {
    target.analyticsManager = analyticsManager;
  }

  public static void setSubscribePresenter(ElraraSubscribeActivity target, SubscribePresenter subscribePresenter) {
    target.subscribePresenter = subscribePresenter;
  }
}
