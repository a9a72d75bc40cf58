/*
 * Fills already-created fragments with their dependencies, taking each one from an
 * ActivityComponent held for the injector's whole lifetime. A caller obtains an instance through
 * builder(), setAppComponent and build. Each public inject method then hands its fragment to a
 * private populate method, which calls static setter helpers in a fixed order. Most fragments
 * first receive analytics, dal and authManager through BaseFragmentInjector, then their own
 * setters. View models, presenters and loaders come from the create methods, which construct a new
 * object on every call, and every component value passes a null check before use.
 */
package com.welnovio.tceverywhere.global.component;

import android.app.Activity;
import android.content.Context;

import app.core.common.data.mvpd.AuthManager;
import app.presentation.features.bingewatch.upnext.viewmodel.ItemViewModel;
import app.epg.fetch.EpgLoader;
import menu.viewmodel.MenuBaseViewModel;
import page.viewmodel.PageViewModel;
import text.viewmodel.ExpandableTextViewModel;
import app.search.viewmodel.SearchViewModel;
import app.settings.viewmodel.SettingsViewModel;
import app.showcategory.model.CategoryTitleModel;
import app.season.tabs.SeasonTabPresenter;
import app.season.tabs.SelectedSeasonModel;
import app.core.common.detail.ui.presenter.HeaderViewModel;
import com.welnovio.tceverywhere.bingewatch.ui.view.UpNextFragment;
import com.welnovio.tceverywhere.bingewatch.ui.view.UpNextFragmentInjector;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.ui.view.BaseFragmentInjector;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.welnovio.tceverywhere.guide.ui.view.GuideFragment;
import com.welnovio.tceverywhere.guide.ui.view.GuideFragmentSetters;
import com.welnovio.tceverywhere.menu.ui.view.MenuFragment;
import com.welnovio.tceverywhere.menu.ui.view.MenuFragmentInjector;
import com.welnovio.tceverywhere.page.ui.view.PageFragment;
import com.welnovio.tceverywhere.page.ui.view.PageFragmentInjector;
import com.welnovio.tceverywhere.plaintext.ui.view.PlaintextFragment;
import com.welnovio.tceverywhere.plaintext.ui.view.PlaintextFragmentInjector;
import com.welnovio.tceverywhere.search.ui.view.SearchResultFragment;
import com.welnovio.tceverywhere.search.ui.view.SearchResultFragmentInjector;
import com.welnovio.tceverywhere.settings.ui.view.SettingsFragment;
import com.welnovio.tceverywhere.settings.ui.view.SettingsFragmentInjector;
import com.welnovio.tceverywhere.showcategory.ui.view.ShowCategoryFragment;
import com.welnovio.tceverywhere.showcategory.ui.view.ShowCategoryFragmentInjector;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDescriptionFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDescriptionInjector;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailInjector;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoVideoDetailFragment;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoVideoDetailFragmentInjector;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;
import dagger.internal.Preconditions;

public final class FragmentInjectorImpl implements FragmentInjector {
  /**
   * This is the only state: it is set once in the constructor and read by every create and
   * populate method. Each dependency is therefore fetched from this component at the moment of
   * injection, not cached here.
   */
  private final ActivityComponent appComponent;

  /**
   * Arguments are checked left to right. If dal() returns null, the NullPointerException with this
   * message is thrown before context(), analytics() or preferences() is called. A new
   * SearchViewModel is built on each call.
   */
  private SearchViewModel createSearchViewModel() {
    return new SearchViewModel(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only populateSettingsFragment calls this. It builds a fresh view model from dal, stylingModel
   * and application each time a SettingsFragment is injected.
   */
  private SettingsViewModel createSettingsViewModel() {
    return new SettingsViewModel(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a SeasonTabPresenter, not a view model, and only populateShowDetailFragment uses it.
   * The ViewFader argument comes from appComponent.viewFader().
   */
  private SeasonTabPresenter createSeasonTabPresenter() {
    return new SeasonTabPresenter(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.viewFader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes only the context, and populateVideoDetailFragment is its sole caller.
   */
  private HeaderViewModel createHeaderViewModel() {
    return new HeaderViewModel(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Callers must call setAppComponent before build; otherwise build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new EpgLoader per GuideFragment injection, from dal alone.
   */
  private EpgLoader createEpgLoader() {
    return new EpgLoader(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * GuideFragment skips BaseFragmentInjector and receives only a loader, analytics and styling
   * through GuideFragmentSetters. The loader is created first, so a null dal stops injection
   * before analytics or styling is set.
   */
  private GuideFragment populateGuideFragment(GuideFragment instance) {
    GuideFragmentSetters.injectEpgLoader(instance, createEpgLoader());
    GuideFragmentSetters.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    GuideFragmentSetters.injectStylingModel(instance, Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MenuBaseViewModel is constructed here with no arguments rather than taken from the component,
   * so each injection gives the menu a fresh one. Only application is read from appComponent.
   */
  private MenuFragment populateMenuFragment(MenuFragment instance) {
    MenuFragmentInjector.injectMenuBaseViewModel(instance, new MenuBaseViewModel());
    MenuFragmentInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base setters run first, then page-specific ones, and dal is read from the component once for
   * each setter that takes it. If createPageViewModel fails on a null value, the three base fields
   * are already set and the page's own fields are not.
   */
  private PageFragment populatePageFragment(PageFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    PageFragmentInjector.injectPageViewModel(instance, createPageViewModel());
    PageFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    PageFragmentInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the three base setters, the fragment receives an ExpandableTextViewModel from
   * createPlaintextViewModel. That is the only place resourceProvider() is read.
   */
  private PlaintextFragment populatePlaintextFragment(PlaintextFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    PlaintextFragmentInjector.injectExpandableTextViewModel(instance, createPlaintextViewModel());
    return instance;
  }

  /**
   * analytics and dal go through both BaseFragmentInjector and SearchResultFragmentInjector. Each
   * call reads the component again, so each setter receives whatever the component returns at that
   * read.
   */
  private SearchResultFragment populateSearchResultFragment(SearchResultFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    SearchResultFragmentInjector.injectSearchViewModel(instance, createSearchViewModel());
    SearchResultFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    SearchResultFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This fragment has the most dependencies; any null among analytics, dal, authManager, sessionTokenStore or
   * stylingModel aborts it partway. Fields set before the failure stay set.
   */
  private SettingsFragment populateSettingsFragment(SettingsFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    // The settings view model is created before the fragment's own setters run. A null application
    // therefore aborts here, before sessionTokenStore, authManager, dal or stylingModel reach the
    // fragment's own setters.
    SettingsFragmentInjector.injectSettingsViewModel(instance, createSettingsViewModel());
    SettingsFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    // The SessionTokenStore is supplied by appComponent.sessionTokenStore().
    SettingsFragmentInjector.injectSessionTokenStore(instance, Preconditions.checkNotNull(appComponent.sessionTokenStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectStylingModel(instance, Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A no-argument CategoryTitleModel is created between the base setters and the category
   * fragment's own analytics and dal setters.
   */
  private ShowCategoryFragment populateShowCategoryFragment(ShowCategoryFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    ShowCategoryFragmentInjector.injectCategoryTitleModel(instance, new CategoryTitleModel());
    ShowCategoryFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    ShowCategoryFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the base setters run, plus a new no-argument SelectedSeasonModel built on each call.
   */
  private ShowDescriptionFragment populateShowDescriptionFragment(ShowDescriptionFragment instance) {
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    ShowDescriptionInjector.injectSelectedSeasonModel(instance, new SelectedSeasonModel());
    return instance;
  }

  /**
   * The ShowDetailFragment receives a new SeasonTabPresenter from createSeasonTabPresenter, plus
   * the application.
   */
  private ShowDetailFragment populateShowDetailFragment(ShowDetailFragment instance) {
    // createSeasonTabPresenter runs after the base setters. A null viewFader or stylingModel
    // therefore leaves analytics, dal and authManager set, while the presenter and every later
    // field stay unset.
    BaseFragmentInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAuthManager(instance, Preconditions.checkNotNull(appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    ShowDetailInjector.injectSeasonTabPresenter(instance, createSeasonTabPresenter());
    ShowDetailInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    ShowDetailInjector.injectDal(instance, Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    ShowDetailInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * UpNextFragment uses no base setters. Styling must be non-null, while the ItemViewModel is
   * built directly with no arguments.
   */
  private UpNextFragment populateUpNextFragment(UpNextFragment instance) {
    UpNextFragmentInjector.injectStylingModel(instance, Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"));
    UpNextFragmentInjector.injectItemViewModel(instance, new ItemViewModel());
    return instance;
  }

  /**
   * The lightest injection: it sets one HeaderViewModel, so context() is the only value read from
   * the component.
   */
  private VideoVideoDetailFragment populateVideoDetailFragment(VideoVideoDetailFragment instance) {
    VideoVideoDetailFragmentInjector.injectHeaderViewModel(instance, createHeaderViewModel());
    return instance;
  }

  /**
   * Needs five component values, including activity(). A null from any one throws before the
   * PageViewModel exists. With dal, viewFader, analytics, activity and preferences in that order,
   * a null viewFader means activity() and preferences() are never called.
   */
  private PageViewModel createPageViewModel() {
    return new PageViewModel(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.viewFader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.activity(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the ExpandableTextViewModel handed to PlaintextFragment from dal, stylingModel and
   * resourceProvider. A new instance is made on every call.
   */
  private ExpandableTextViewModel createPlaintextViewModel() {
    return new ExpandableTextViewModel(
        Preconditions.checkNotNull(appComponent.dal(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.stylingModel(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject method only forwards to its populate method and discards the returned
   * fragment, because the populate methods change the instance in place.
   */
  @Override
  public void injectSearchResult(SearchResultFragment fragment) {
    populateSearchResultFragment(fragment);
  }

  @Override
  public void injectShowCategory(ShowCategoryFragment fragment) {
    populateShowCategoryFragment(fragment);
  }

  @Override
  public void injectPlaintext(PlaintextFragment fragment) {
    populatePlaintextFragment(fragment);
  }

  @Override
  public void injectSettings(SettingsFragment fragment) {
    populateSettingsFragment(fragment);
  }

  @Override
  public void injectPage(PageFragment fragment) {
    populatePageFragment(fragment);
  }

  @Override
  public void injectMenu(MenuFragment fragment) {
    populateMenuFragment(fragment);
  }

  @Override
  public void injectVideoDetail(VideoVideoDetailFragment fragment) {
    populateVideoDetailFragment(fragment);
  }

  @Override
  public void injectUpNext(UpNextFragment fragment) {
    populateUpNextFragment(fragment);
  }

  @Override
  public void injectShowDetail(ShowDetailFragment fragment) {
    populateShowDetailFragment(fragment);
  }

  @Override
  public void injectShowDescription(ShowDescriptionFragment fragment) {
    populateShowDescriptionFragment(fragment);
  }

  @Override
  public void injectGuide(GuideFragment fragment) {
    populateGuideFragment(fragment);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * component is present.
   */
  private FragmentInjectorImpl(ActivityComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Holds the component between setAppComponent and build. build can be called repeatedly, and
   * each call returns a new injector wrapping the currently stored component.
   */
  public static final class Builder {
    private ActivityComponent appComponent;

    /**
     * Rejects null immediately with a NullPointerException, so a missing component is caught here
     * rather than at build. Calling this again replaces the stored component.
     */
    public Builder setAppComponent(ActivityComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when setAppComponent was never called. The class literal passed
     * in only names the missing requirement in that error message.
     */
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FragmentInjectorImpl(appComponent);
    }

    private Builder() {}
  }
}
