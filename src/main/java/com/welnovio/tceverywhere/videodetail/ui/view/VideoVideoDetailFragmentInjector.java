/*
 * Static setter placing the HeaderViewModel into the fragment's package-visible presenter field.
 */
package com.welnovio.tceverywhere.videodetail.ui.view;

import app.core.common.detail.ui.presenter.HeaderViewModel;

public final class VideoVideoDetailFragmentInjector {

  public static void injectHeaderViewModel(VideoVideoDetailFragment object, HeaderViewModel presenter) {
    object.presenter = presenter;
  }
}
