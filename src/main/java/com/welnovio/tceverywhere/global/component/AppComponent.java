/*
 * Lists the objects available across the whole app and the single injection point for the
 * application object. ActivityComponent extends it, so every binding here is also reachable from
 * activity code. The @NotNull annotations on each accessor match the factories, whose checkNotNull
 * calls throw rather than return null.
 */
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
 * Application-wide bindings.
 */
public interface AppComponent {

    @NotNull BaseApplication application();
    @NotNull FusedLocationProviderClient locationClient();
    @NotNull LocationProvider locationProvider();
    @NotNull AuthManager authManager();
    @NotNull UserPreferences preferences();
    @NotNull SessionTokenStore sessionTokenStore();
    @NotNull AnalyticsManager analytics();
    /**
     * A plain String binding; AppModule.deviceId produces it by calling generateDeviceId on the
     * application each time it is provided.
     */
    @NotNull String deviceId();
    @NotNull ViewFader viewFader();
    @NotNull ResourceProvider resourceProvider();
    @NotNull ElraraLoginPresenter elraraLoginPresenter();
    @NotNull SinclairDal dal();
    @NotNull StylingModel stylingModel();


    /**
     * Called with the application instance to fill its injectable members; it must run before the
     * application reads any of them.
     */
    void injectApplication(@NotNull BaseApplication target);

}
