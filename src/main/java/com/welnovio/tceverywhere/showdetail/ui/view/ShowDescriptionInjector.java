/*
 * Static helper that assigns a SelectedSeasonModel into a ShowDescriptionFragment's presenter
 * field.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import app.season.tabs.SelectedSeasonModel;

public final class ShowDescriptionInjector {
  public static void injectSelectedSeasonModel(ShowDescriptionFragment instance, SelectedSeasonModel presenter) {
    instance.presenter = presenter;
  }
}
