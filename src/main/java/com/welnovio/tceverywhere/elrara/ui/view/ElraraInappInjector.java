/*
 * Static setters that fill an ElraraInappActivity's fields from outside the class. The activity
 * uses dal for the customer token, presenter for the receipt and access calls, and
 * analyticsManager for the purchase and cancel events.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import com.drabelix.dal.SinclairDal;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import app.elrara.login.ElraraLoginPresenter;

/**
 * Field setters for the in-app purchase activity's dependencies; each simply overwrites the target
 * field.
 */
public final class ElraraInappInjector {

  public static void injectPresenter(ElraraInappActivity target, ElraraLoginPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectDal(ElraraInappActivity target, SinclairDal dal) {
    target.dal = dal;
  }

  public static void injectTracker(ElraraInappActivity target, AnalyticsManager analyticsManager) {
    target.analyticsManager = analyticsManager;
  }
}
