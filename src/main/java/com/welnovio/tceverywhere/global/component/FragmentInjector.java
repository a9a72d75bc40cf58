/*
 * Declares the injection contract for the app's screens. It has one void method per fragment type,
 * and each method takes a fragment the caller has already created and fills in its dependencies in
 * place. FragmentInjectorImpl implements every method by reading values from an ActivityComponent.
 */
package com.welnovio.tceverywhere.global.component;

import com.welnovio.tceverywhere.bingewatch.ui.view.UpNextFragment;
import com.welnovio.tceverywhere.guide.ui.view.GuideFragment;
import com.welnovio.tceverywhere.menu.ui.view.MenuFragment;
import com.welnovio.tceverywhere.page.ui.view.PageFragment;
import com.welnovio.tceverywhere.plaintext.ui.view.PlaintextFragment;
import com.welnovio.tceverywhere.search.ui.view.SearchResultFragment;
import com.welnovio.tceverywhere.settings.ui.view.SettingsFragment;
import com.welnovio.tceverywhere.showcategory.ui.view.ShowCategoryFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDescriptionFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailFragment;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoVideoDetailFragment;

/**
 * Performs dependency injection on the app's fragments.
 */
public interface FragmentInjector {
  /**
   * Each method changes the passed instance and returns nothing, so callers keep using their own
   * reference. Calling one twice on the same fragment runs its setters again.
   */
  void injectSearchResult(SearchResultFragment instance);

  void injectShowCategory(ShowCategoryFragment instance);

  void injectPlaintext(PlaintextFragment instance);

  void injectSettings(SettingsFragment instance);

  void injectPage(PageFragment instance);

  void injectMenu(MenuFragment instance);

  void injectVideoDetail(VideoVideoDetailFragment instance);

  void injectUpNext(UpNextFragment fragment);

  void injectShowDetail(ShowDetailFragment instance);

  void injectShowDescription(ShowDescriptionFragment instance);

  void injectGuide(GuideFragment instance);
}
