/*
 * Builds the app-wide object graph from a single AppModule. initialize wires every module-backed
 * provider once, and each is DoubleCheck-wrapped so its object is created on first request and
 * then reused. Later providers are handed earlier ones as inputs, so the location provider, dal,
 * session token store, preferences and login presenter draw on the same memoized instances.
 * Accessors return provider.get(), and injectApplication sets three of those objects on a
 * BaseApplication. A Builder must receive the AppModule before build().
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.BaseApplicationInjector;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.sinclairapi.ApiManager;
import app.core.common.data.mvpd.AuthManager;
import app.elrara.login.ElraraLoginPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<BaseApplication> applicationProvider;

  private Provider<Context> contextProvider;

  /**
   * Has no public accessor. It exists only as an input to the location provider and dal factories,
   * which both receive this same memoized provider, so any ApiManager either one obtains from it
   * is one instance.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<FusedLocationProviderClient> locationClientProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private Provider<SinclairDal> dalProvider;

  private Provider<ViewFader> viewFaderProvider;

  private Provider<AnalyticsManager> analyticsProvider;

  private Provider<SessionTokenStore> sessionTokenStoreProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<String> deviceIdProvider;

  private Provider<UserPreferences> preferencesProvider;

  private Provider<StylingModel> stylingModelProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<ElraraLoginPresenter> elraraLoginPresenterProvider;

  private AppComponentImpl(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    // Each DoubleCheck wrapper calls its factory only on the first get() and caches the result, so
    // constructing the component does not create the objects themselves.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(appModuleParam));
    this.apiManagerProvider = DoubleCheck.provider(ApiManagerFactory.create(appModuleParam));
    this.locationClientProvider = DoubleCheck.provider(FusedLocationClientFactory.create(appModuleParam));
    // Assignment order matters: a provider must be assigned before it is passed to a later
    // factory, otherwise that factory receives null. Here locationClientProvider and
    // apiManagerProvider are set on the lines above, and dalProvider on the next line needs this
    // one.
    this.locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(appModuleParam, locationClientProvider, apiManagerProvider));
    this.dalProvider = DoubleCheck.provider(SinclairDalFactory.create(appModuleParam, apiManagerProvider, locationProviderProvider));
    this.viewFaderProvider = DoubleCheck.provider(TcToolsFactory.create(appModuleParam));
    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(appModuleParam));
    // The session token store depends on dal and analytics. Asking for sessionTokenStore() therefore
    // also creates the dal, location and API manager singletons on first use.
    this.sessionTokenStoreProvider = DoubleCheck.provider(SessionTokenStoreFactory.create(appModuleParam, contextProvider, dalProvider, analyticsProvider));
    this.authManagerProvider = DoubleCheck.provider(TrackerFactory.create(appModuleParam, analyticsProvider));
    this.deviceIdProvider = DoubleCheck.provider(StringFactory.create(appModuleParam));
    this.preferencesProvider = DoubleCheck.provider(ContextUtilsFactory.create(appModuleParam, contextProvider));
    this.stylingModelProvider = DoubleCheck.provider(StylingModelFactory.create(appModuleParam));
    this.resourceProviderProvider = DoubleCheck.provider(ModelFactory.create(appModuleParam));
    // Shares the same dal and session token store singletons as every other consumer, rather than getting
    // its own copies.
    this.elraraLoginPresenterProvider = DoubleCheck.provider(ServiceFactory.create(appModuleParam, dalProvider, sessionTokenStoreProvider, contextProvider));
  }

  @Override
  public BaseApplication application() {
    // Every accessor in this class returns provider.get(), so repeated calls on this component
    // return the object created by the first call.
    return applicationProvider.get();
  }

  @Override
  public AuthManager authManager() {
    return authManagerProvider.get();
  }

  @Override
  public UserPreferences preferences() {
    return preferencesProvider.get();
  }

  @Override
  public SessionTokenStore sessionTokenStore() {
    return sessionTokenStoreProvider.get();
  }

  @Override
  public AnalyticsManager analytics() {
    return analyticsProvider.get();
  }

  @Override
  public FusedLocationProviderClient locationClient() {
    return locationClientProvider.get();
  }

  @Override
  public String deviceId() {
    return deviceIdProvider.get();
  }

  @Override
  public ViewFader viewFader() {
    return viewFaderProvider.get();
  }

  @Override
  public ResourceProvider resourceProvider() {
    return resourceProviderProvider.get();
  }

  @Override
  public SinclairDal dal() {
    return dalProvider.get();
  }

  @Override
  public StylingModel stylingModel() {
    return stylingModelProvider.get();
  }

  /**
   * Reads the providers directly, without the null checks that ActivityComponentImpl applies.
   * Calling it twice, or on two application objects, hands out the same three memoized instances
   * each time.
   */
  private BaseApplication injectApplication3(BaseApplication instance) {
    BaseApplicationInjector.setAnalyticsManager(instance, analyticsProvider.get());
    BaseApplicationInjector.setSessionTokenStore(instance, sessionTokenStoreProvider.get());
    BaseApplicationInjector.setUserPreferences(instance, preferencesProvider.get());

    return instance;
  }

  @Override
  public void injectApplication(BaseApplication target) {
    injectApplication3(target);
  }

  @Override
  public ElraraLoginPresenter elraraLoginPresenter() {
    return elraraLoginPresenterProvider.get();
  }

  @Override
  public LocationProvider locationProvider() {
    return locationProviderProvider.get();
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; build() then throws IllegalStateException
     * if this setter was never called.
     */
    public Builder module(AppModule appModule) {
      this.module = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new AppComponentImpl(module);
    }
  }
}
