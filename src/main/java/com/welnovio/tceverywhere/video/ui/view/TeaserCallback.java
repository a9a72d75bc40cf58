/*
 * Single-method callback that hands a selected ApiTeaserModel to its listener.
 */
package com.welnovio.tceverywhere.video.ui.view;

import com.drabelix.dal.model.teaser.ApiTeaserModel;

public interface TeaserCallback {
  void onTeaserSelected(ApiTeaserModel model);
}
