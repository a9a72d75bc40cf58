/*
 * Static helpers that assign each dependency into one of ShowDetailFragment's package-visible
 * @Inject fields. They are plain assignments, so calling one again replaces the earlier value.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

import app.season.tabs.SeasonTabPresenter;

public final class ShowDetailInjector {
  public static void injectAnalyticsManager(ShowDetailFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectApplication(ShowDetailFragment instance, BaseApplication application) {
    instance.application = application;
  }

  public static void injectDal(ShowDetailFragment instance, SinclairDal dal) {
    instance.dal = dal;
  }

  /**
   * This is the presenter that onCreateView registers the fragment with and that createModel
   * returns.
   */
  public static void injectSeasonTabPresenter(ShowDetailFragment instance, SeasonTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
