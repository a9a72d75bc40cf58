/*
 * Supplies dependencies to the app's activities by taking app-wide objects from an AppComponent
 * and handing them to each activity through that activity's injector or bindings class. A Builder
 * must receive both an ActivityModule and an AppComponent before build() creates the component.
 * The constructor sets up the only two objects this component owns, the activity Context and the
 * Activity, and each is memoized once per component. Every other accessor and inject method asks
 * the AppComponent again on each call and null-checks the result. The subscribe, splash and video
 * player presenters are built new on each injection from those app-level objects.
 */
package com.welnovio.tceverywhere.global.component;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdProviderSelectionActivity;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdProviderSelectionInjector;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdWebViewActivity;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdWebViewActivityInjector;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraForgotPwActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraForgotPwInjector;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraInappActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraInappInjector;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginBindings;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraPwSentActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraSubscribeActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraSubscribeBindings;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraTermsActivity;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.BaseApplicationInjector;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.global.ui.view.MainActivityInjector;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.welnovio.tceverywhere.splash.ui.view.SplashActivity;
import com.welnovio.tceverywhere.splash.ui.view.SplashActivityInjector;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivityInjector;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.dal.model.theme.StylingModel;
import app.core.common.data.mvpd.AuthManager;
import app.elrara.login.ElraraLoginPresenter;
import app.elrara.subscribe.SubscribePresenter;
import app.player.controller.VideoPlayerPresenter;
import app.splash.presenter.SplashPresenter;
import app.splash.presenter.SplashPresenterFactory;
import app.splash.presenter.SplashPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Source of every app-level object used here. It is asked again on each accessor or inject call
   * rather than cached in this class, so the AppComponent alone decides whether repeated calls see
   * one instance or several.
   */
  private final AppComponent appComponent;

  /**
   * Assigned once in initialize as a DoubleCheck-wrapped provider, so context() returns the same
   * object for the life of this component.
   */
  private Provider<Context> contextProvider;

  private Provider<Activity> activityProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

    this.appComponent = appComponentParam;

    initialize(activityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SubscribePresenter on every call, so each ElraraSubscribeActivity injection gets its own
   * SubscribePresenter wrapping the shared dal and styling model.
   */
  private SubscribePresenter createSubscribePresenter() {
    SinclairDal sinclairDal = Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method");
    StylingModel stylingModel = Preconditions.checkNotNull(
        appComponent.stylingModel(),
        "Cannot return null from a non-@Nullable component method");
    SubscribePresenter subscribePresenter = new SubscribePresenter(sinclairDal, stylingModel);
    return subscribePresenter;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {

    // DoubleCheck calls the wrapped factory only on the first get() and caches that result, so
    // later calls from any thread return the same object. The two providers are memoized
    // independently of each other.
    this.contextProvider = DoubleCheck.provider(ActivityContextFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
  }

  @Override
  public void injectMvpdProviderSelection(MvpdProviderSelectionActivity target) {
    injectProviderSelection(target);
  }

  @Override
  public BaseApplication application() {
    // Like every AppComponent-backed accessor in this class, this forwards to appComponent and
    // turns a null result into a NullPointerException carrying the fixed message, instead of
    // passing null on to the caller.
    return Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthManager authManager() {
    return Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserPreferences preferences() {
    return Preconditions.checkNotNull(
        appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionTokenStore sessionTokenStore() {
    return Preconditions.checkNotNull(
        appComponent.sessionTokenStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager analytics() {
    return Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FusedLocationProviderClient locationClient() {
    return Preconditions.checkNotNull(
        appComponent.locationClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String deviceId() {
    return Preconditions.checkNotNull(
        appComponent.deviceId(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewFader viewFader() {
    return Preconditions.checkNotNull(
        appComponent.viewFader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectElraraForgotPw(ElraraForgotPwActivity target) {
    injectForgotPw(target);
  }

  @Override
  public void injectElraraInapp(ElraraInappActivity target) {
    injectInapp(target);
  }

  @Override
  public ResourceProvider resourceProvider() {
    return Preconditions.checkNotNull(
        appComponent.resourceProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectVideoPlayer(VideoPlayerActivity target) {
    injectVideoPlayer2(target);
  }

  @Override
  public Context context() {
    // Not null-checked, unlike the AppComponent-backed accessors; the value comes from the
    // memoized module provider set up in initialize.
    return contextProvider.get();
  }

  @Override
  public SinclairDal dal() {
    return Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StylingModel stylingModel() {
    return Preconditions.checkNotNull(
        appComponent.stylingModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectMain(MainActivity target) {
    injectMain2(target);
  }

  /**
   * Nothing is set here, so ElraraTermsActivity gets no dependencies from this component.
   */
  @Override
  public void injectElraraTerms(ElraraTermsActivity target) {
  }

  /**
   * Nothing is set here, so ElraraPwSentActivity gets no dependencies from this component.
   */
  @Override
  public void injectElraraPwSent(ElraraPwSentActivity target) {
  }

  @Override
  public void injectElraraLogin(ElraraLoginActivity target) {
    injectLogin(target);
  }

  @Override
  public void injectElraraSubscribe(ElraraSubscribeActivity target) {
    injectSubscribe(target);
  }

  @Override
  public void injectMvpdWebView(MvpdWebViewActivity target) {
    injectWebView(target);
  }

  @Override
  public void injectApplication(BaseApplication target) {
    injectApplication2(target);
  }

  @Override
  public ElraraLoginPresenter elraraLoginPresenter() {
    return Preconditions.checkNotNull(
        appComponent.elraraLoginPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity activity() {
    // Returns the same Activity object on every call on this component, because activityProvider
    // is DoubleCheck-wrapped.
    return activityProvider.get();
  }

  @Override
  public void injectSplash(SplashActivity target) {
    injectSplash2(target);
  }

  @Override
  public LocationProvider locationProvider() {
    return Preconditions.checkNotNull(
        appComponent.locationProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets three fields on the application one at a time. If a later lookup returns null, the
   * NullPointerException comes after the earlier setters have already run, which leaves the
   * application partly injected. Every inject helper below follows the same step-by-step pattern.
   */
  private BaseApplication injectApplication2(BaseApplication instance) {
    BaseApplicationInjector.setAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BaseApplicationInjector.setSessionTokenStore(instance, Preconditions.checkNotNull(
        appComponent.sessionTokenStore(), "Cannot return null from a non-@Nullable component method"));
    BaseApplicationInjector.setUserPreferences(instance, Preconditions.checkNotNull(
        appComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The forgot-password screen receives the same ElraraLoginPresenter type as the login, in-app
   * and subscribe screens. With AppComponentImpl as the AppComponent, all four get its one
   * memoized instance.
   */
  private ElraraForgotPwActivity injectForgotPw(ElraraForgotPwActivity instance) {
    ElraraForgotPwInjector.injectPresenter(instance, Preconditions.checkNotNull(
        appComponent.elraraLoginPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    ElraraForgotPwInjector.injectTracker(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private VideoPlayerActivity injectVideoPlayer2(VideoPlayerActivity instance) {
    // createPlaybackController already null-checks the dal, analytics and auth manager. A null for
    // any of them therefore fails inside it, before the activity receives a presenter. The lookups
    // below ask the AppComponent again rather than reusing those values.
    VideoPlayerActivityInjector.injectPlaybackPresenter(instance, createPlaybackController());
    VideoPlayerActivityInjector.injectAuthManager(instance, Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    VideoPlayerActivityInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    VideoPlayerActivityInjector.injectSinclairDal(instance, Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Builds a new SplashPresenter per SplashActivity injection. It then gets its application from
   * injectSplashPresenter, because the factory does not take one.
   */
  private SplashPresenter createSplashPresenter() {
    // All three lookups finish before the factory runs, so a null from the AppComponent fails here
    // and no half-built presenter is created.
    SinclairDal sinclairDal = Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method");
    AnalyticsManager analyticsManager = Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    AuthManager authManager = Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method");
    SplashPresenter instance = SplashPresenterFactory.create(sinclairDal, analyticsManager, authManager);
    injectSplashPresenter(instance);
    return instance;
  }

  private ElraraInappActivity injectInapp(ElraraInappActivity instance) {
    // Unlike the login and forgot-password screens, the in-app screen also gets the dal directly,
    // alongside the shared presenter and tracker.
    ElraraInappInjector.injectPresenter(instance, Preconditions.checkNotNull(
        appComponent.elraraLoginPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    ElraraInappInjector.injectDal(instance, Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    ElraraInappInjector.injectTracker(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Builds a new VideoPlayerPresenter on every call; only its constructor arguments are shared
   * app-level objects. The argument order must match the VideoPlayerPresenter constructor. Several
   * arguments share no type with a neighbour, but a reorder of the String deviceId would still
   * compile.
   */
  private VideoPlayerPresenter createPlaybackController() {
    SinclairDal sinclairDal = Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method");
    SessionTokenStore sessionTokenStore = Preconditions.checkNotNull(
        appComponent.sessionTokenStore(), "Cannot return null from a non-@Nullable component method");
    AnalyticsManager analyticsManager = Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    AuthManager authManager = Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method");
    String deviceId = Preconditions.checkNotNull(
        appComponent.deviceId(), "Cannot return null from a non-@Nullable component method");
    UserPreferences userPreferences = Preconditions.checkNotNull(
        appComponent.preferences(),
        "Cannot return null from a non-@Nullable component method");
    StylingModel stylingModel = Preconditions.checkNotNull(
        appComponent.stylingModel(),
        "Cannot return null from a non-@Nullable component method");
    VideoPlayerPresenter instance = new VideoPlayerPresenter(
        sinclairDal, sessionTokenStore, analyticsManager, authManager, deviceId, userPreferences, stylingModel);

    return instance;
  }

  private MainActivity injectMain2(MainActivity instance) {
    // MainActivity receives the largest set in this class, seven objects. The location client and
    // the location provider are looked up separately. With AppComponentImpl, the location provider
    // is itself built from that same memoized location client provider.
    MainActivityInjector.setSinclairDal(instance, Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(
        appComponent.locationClient(),
        "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setLocationProvider(instance, Preconditions.checkNotNull(
        appComponent.locationProvider(),
        "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setSessionTokenStore(instance, Preconditions.checkNotNull(
        appComponent.sessionTokenStore(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setAnalyticsTracker(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setAuthManager(instance, Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.setUserPreferences(instance, Preconditions.checkNotNull(
        appComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private MvpdProviderSelectionActivity injectProviderSelection(MvpdProviderSelectionActivity instance) {
    // Besides SplashPresenter, this is the only target in this class handed the BaseApplication as
    // a dependency. SplashActivity itself reaches the application only through its presenter.
    MvpdProviderSelectionInjector.injectDal(instance, Preconditions.checkNotNull(
        appComponent.dal(), "Cannot return null from a non-@Nullable component method"));
    MvpdProviderSelectionInjector.injectStyling(instance, Preconditions.checkNotNull(
        appComponent.stylingModel(),
        "Cannot return null from a non-@Nullable component method"));
    MvpdProviderSelectionInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    MvpdProviderSelectionInjector.injectApplication(instance, Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private ElraraLoginActivity injectLogin(ElraraLoginActivity instance) {
    ElraraLoginBindings.setPresenter(instance, Preconditions.checkNotNull(
        appComponent.elraraLoginPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    ElraraLoginBindings.setAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private MvpdWebViewActivity injectWebView(MvpdWebViewActivity instance) {
    // The object passed into the injector's presenter slot is the AppComponent's AuthManager, so
    // the web view screen gets no separately built presenter from this component.
    MvpdWebViewActivityInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    MvpdWebViewActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private ElraraSubscribeActivity injectSubscribe(ElraraSubscribeActivity instance) {
    // The subscribe screen ends up with two presenters: the app-level ElraraLoginPresenter set
    // here, and a newly built SubscribePresenter set two calls later.
    ElraraSubscribeBindings.setPresenter(instance, Preconditions.checkNotNull(
        appComponent.elraraLoginPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    ElraraSubscribeBindings.setAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    // Uses a fresh SubscribePresenter rather than a shared one; see createSubscribePresenter.
    ElraraSubscribeBindings.setSubscribePresenter(instance, createSubscribePresenter());

    return instance;
  }

  private SplashActivity injectSplash2(SplashActivity instance) {
    // createSplashPresenter runs first and fully builds the presenter, including its application, before it
    // is handed to the activity.
    SplashActivityInjector.injectSplashPresenter(instance, createSplashPresenter());
    // These lookups run only after the splash presenter is fully built. A null analytics or auth
    // manager therefore fails after the activity already holds its presenter.
    SplashActivityInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    SplashActivityInjector.injectAuthManager(instance, Preconditions.checkNotNull(
        appComponent.authManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Completes a SplashPresenter made by createSplashPresenter. It must run before the presenter is handed
   * to SplashActivity.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenterInjector.injectApplication(instance, Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with a
   * NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. For example,
     * builder().appComponent(c).build() without activityModule(...) fails here, before any
     * provider is created.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
