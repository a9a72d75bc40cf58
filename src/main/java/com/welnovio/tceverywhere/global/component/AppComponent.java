package com.welnovio.tceverywhere.global.component;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.dal.model.theme.StylingModel;

import app.core.common.data.mvpd.AuthManager;
import app.elrara.login.ElraraLoginPresenter;

import org.jetbrains.annotations.NotNull;

/**
 * Application-wide bindings. The accessor names do not match the types they return (tracker
 * returns AuthManager, repository returns SessionTokenStore, timeProvider returns ViewFader,
 * serviceClient returns ElraraLoginPresenter), so look up a binding by its type.
 */
public interface AppComponent {

    @NotNull BaseApplication application();
    @NotNull FusedLocationProviderClient locationClient();
    @NotNull LocationProvider locationProvider();
    @NotNull AuthManager tracker();
    @NotNull UserPreferences preferences();
    @NotNull SessionTokenStore repository();
    @NotNull AnalyticsManager analytics();
    /**
     * This String binding holds the device id from generateDeviceId().
     */
    @NotNull String apiKey();
    @NotNull ViewFader timeProvider();
    @NotNull ResourceProvider resourceProvider();
    @NotNull ElraraLoginPresenter serviceClient();
    @NotNull SinclairDal dal();
    @NotNull StylingModel stylingModel();


    void injectApplication(@NotNull BaseApplication target);

}
