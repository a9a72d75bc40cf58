/*
 * Static helpers that assign the guide fragment's package-private analytics, styling and presenter
 * fields, so they must live in the fragment's package.
 */
package com.welnovio.tceverywhere.guide.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.model.theme.StylingModel;
import app.epg.fetch.EpgLoader;

public final class GuideFragmentSetters {
  public static void injectAnalyticsManager(GuideFragment target, AnalyticsManager value) {
    target.analytics = value;
  }

  public static void injectStylingModel(GuideFragment target, StylingModel value) {
    target.styling = value;
  }

  /**
   * Must run before onCreateView, because onCreateView calls setView on this presenter.
   */
  public static void injectEpgLoader(GuideFragment target, EpgLoader value) {
    target.presenter = value;
  }
}
