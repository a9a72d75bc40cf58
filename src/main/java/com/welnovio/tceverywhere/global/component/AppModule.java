/*
 * Builds the application-wide objects from one BaseApplication. Creation order follows the
 * parameters. FusedLocationProviderClient and ApiManager feed LocationProvider. ApiManager and
 * LocationProvider feed SinclairDal. The dal, AnalyticsManager and a Context feed
 * SessionTokenStore. The dal, token store and a Context feed ElraraLoginPresenter. The factories
 * in this package call these methods, and most of them construct a new object on each call.
 * Several read the application's theme model or config at call time, so those must be ready before
 * the first request.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.SinclairDalImpl;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.sinclairapi.ApiManager;

import app.core.common.data.mvpd.AuthManager;
import app.elrara.login.ElraraLoginPresenter;

public class AppModule {

    private final BaseApplication app;

    public AppModule(BaseApplication app) {
        this.app = app;
    }

    BaseApplication application(){
        return app;
    }

    /**
     * Uses getApplicationContext rather than the application object, so this Context is not tied
     * to any activity.
     */
    Context applicationContext(){
        return app.getApplicationContext();
    }

    /**
     * Reads the dal callback interface, customer parameters and theme features from the
     * application at call time, so the theme model must already be loaded.
     */
    SinclairDal createDal(ApiManager apiManager, LocationProvider locationProvider) {
        return new SinclairDalImpl(
                app.getDalToAppInterface(),
                app.getCustParams(),
                apiManager,
                locationProvider,
                app.getThemeModel().getThemeAPIModel().getFeatures()
        );
    }

    ElraraLoginPresenter createElraraLoginPresenter(SinclairDal dal, SessionTokenStore sessionTokenStore, Context context) {
        return new ElraraLoginPresenter(dal, sessionTokenStore, context);
    }

    ResourceProvider createResourceProvider() {
        return new ResourceProvider(app.getApplicationContext());
    }

    ViewFader createViewFader() {
        return new ViewFader();
    }

    /**
     * Returns the styling model currently held by the application's theme model instead of
     * building a new one.
     */
    StylingModel createStylingModel() {
        return app.getThemeModel().getStylingModel();
    }

    /**
     * Takes ApiManager as well as the fused client, so the API manager must be creatable before
     * location.
     */
    LocationProvider createLocationProvider(FusedLocationProviderClient fusedLocationProviderClient,
                                            ApiManager apiManager) {
        return new LocationProvider(fusedLocationProviderClient, apiManager);
    }

    FusedLocationProviderClient createLocationClient() {
        return LocationServices.getFusedLocationProviderClient(app);
    }

    UserPreferences createPreferences(Context context) {
        return new UserPreferences(context);
    }

    /**
     * The parameter order differs from the SessionTokenStore constructor, which takes the
     * analytics manager before the dal.
     */
    SessionTokenStore createSessionTokenStore(Context context, SinclairDal dal, AnalyticsManager analyticsManager) {
        return new SessionTokenStore(context, analyticsManager, dal);
    }

    AnalyticsManager createAnalytics() {
        return new AnalyticsManager(app);
    }

    AuthManager createAuthManager(AnalyticsManager analyticsManager) {
        return new AuthManager(analyticsManager);
    }

    ApiManager createApiManager() {
        return new ApiManager(app.createApiConfig());
    }

    /**
     * Calls generateDeviceId on each call; whether the value stays stable across calls depends on
     * that method.
     */
    String deviceId() {
        return app.generateDeviceId();
    }

}
