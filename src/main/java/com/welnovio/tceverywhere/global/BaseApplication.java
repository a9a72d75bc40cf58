/*
 * In onCreate it measures the screen, builds the component that injects analytics, the token store
 * and preferences, then restores the saved theme and tokens. The theme model and custom params are
 * single long-lived objects changed in place, so every holder, the dal included, sees updates.
 * dalToAppInterface is the dal's way back into the app: it saves tokens through the token store
 * and reads refresh addresses and the channel id from the current theme. The remaining fields are
 * plain state that screens set and read.
 */
package com.welnovio.tceverywhere.global;

import android.content.pm.PackageManager;
import android.os.Build;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.component.AppComponent;
import com.welnovio.tceverywhere.global.component.AppComponentImpl;
import com.welnovio.tceverywhere.global.component.AppModule;
import com.welnovio.tceverywhere.global.utils.DeviceIdProvider;
import com.welnovio.tceverywhere.global.utils.ScreenSize;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.SinclairDalImpl;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.theme.ThemeModel;
import com.drabelix.sinclairapi.ApiManager;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;

import java.util.List;

/**
 * The app's Application. It builds the application component and keeps what every screen shares:
 * the theme, the menu, the custom params and the device state.
 */
public class BaseApplication extends TceApplication {

    /**
     * getBrand maps the brand resource to these; any value other than the two known names gives
     * Welnovio.
     */
    public enum Brand {
        Welnovio, Marquee, Hummingbird
    }

    /**
     * Static, so getScreenSize reaches it without a context; onCreate fills it from the display.
     */
    private static final ScreenSize screenSize = new ScreenSize();

    private AppComponent appComponent;

    /**
     * One theme for the whole run, updated in place with copyTo. The default is there before the
     * first injection, because the dal reads its features when it is built.
     */
    private final ThemeModel themeModel = new ThemeModel();
    /**
     * Null until setMenuModels is called; the list is stored as given.
     */
    private List<ApiMenuModel> menuModels;
    /**
     * Final and never replaced; updateCustParams changes only its contents.
     */
    private final CustParamsResponse custParams = new CustParamsResponse();

    /**
     * The advertising id and its limit-ad-tracking flag, as the splash screen fetched them.
     */
    private String advertisingId;
    private boolean limitAdTracking;

    /**
     * Both flags are false until their setters are called.
     */
    private boolean smartPhoneMode;
    private boolean dataLoaded;

    /**
     * Package-private for injection; null until injectApplication runs in onCreate.
     */
    AnalyticsManager analyticsManager;
    SessionTokenStore sessionTokenStore;
    UserPreferences userPreferences;

    /**
     * The URL and channel methods read themeModel at call time, so they follow theme updates made
     * with copyTo.
     */
    private final SinclairDalImpl.DalToAppInterface dalToAppInterface = new SinclairDalImpl.DalToAppInterface() {
        @Override
        public void saveMvpdToken(String mvpdToken, String mvpd) {
            // Stores the token persistently and in the dal's cache; the mvpd argument is not used.
            sessionTokenStore.saveMvpdToken(BaseApplication.this, mvpdToken);
            appComponent.dal().setMvpdCacheToken(mvpdToken);
        }

        @Override
        public void saveFirebaseTokens(String accessToken, String refreshToken) {
            // Only the two Firebase tokens are passed; the last argument is null.
            sessionTokenStore.saveFirebaseTokens(BaseApplication.this, accessToken, refreshToken, null);
        }

        @Override
        public String getResource() {
            return themeModel.getThemeAPIModel().getMvpd_channelID();
        }

        @Override
        public String getDeviceId() {
            return generateDeviceId();
        }

        @Override
        public String getMVPDTokenRefreshUrl() {
            return themeModel.getThemeAPIModel().getMvpd_auth();
        }

        @Override
        public String getFirebaseTokenRefreshUrl() {
            return themeModel.getThemeAPIModel().getFirebaseRefreshToken();
        }

        /**
         * The call is made again either way; after a failed refresh it goes out without the token.
         */
        @Override
        public void refreshMVPDToken(SinclairDal sinclairDal, final SinclairDalImpl.TokenCheckCallback tokenCheckCallback) {
            // Both branches report false; on failure, saveMvpdToken(null, null) first empties the
            // stored and cached token.
            sinclairDal.getAuthToken(new ApiCallback<AuthResponse>() {
                @Override
                public void onResponse(AuthResponse response) {
                    tokenCheckCallback.onTokenChecked(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    saveMvpdToken(null, null);
                    tokenCheckCallback.onTokenChecked(false);
                }
            });
        }
    };

    public static ScreenSize getScreenSize() {
        return screenSize;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Measured first, so getScreenSize holds display values before anything else starts.
        screenSize.updateFromDisplay(getResources());

        // The component must exist before injectApplication, which supplies the sessionTokenStore
        // and analyticsManager used below.
        appComponent = AppComponentImpl.builder().module(new AppModule(this)).build();
        appComponent.injectApplication(this);

        // A stored theme is copied into the existing themeModel instead of replacing it, so
        // references held elsewhere stay valid; with none stored, the defaults remain.
        ThemeModel storedTheme = sessionTokenStore.loadThemeModel();
        if (storedTheme != null) {
            storedTheme.copyTo(themeModel);
        }
        sessionTokenStore.restoreTokens();
        analyticsManager.initDeviceInfo(this, appComponent.dal().getApiConfig());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ThemeModel getThemeModel() {
        return themeModel;
    }

    public List<ApiMenuModel> getMenuModels() {
        return menuModels;
    }

    public void setMenuModels(List<ApiMenuModel> menuModels) {
        this.menuModels = menuModels;
    }

    /**
     * The dal keeps this same object, so updates reach it too.
     */
    public CustParamsResponse getCustParams() {
        return custParams;
    }

    public void updateCustParams(CustParamsResponse response) {
        // Only the custParams list is moved over; the shared object keeps its identity.
        custParams.setCustParams(response.getCustParams());
    }

    public SinclairDalImpl.DalToAppInterface getDalToAppInterface() {
        return dalToAppInterface;
    }

    /**
     * The station comes from the preferences, which the component has not injected yet when the
     * first request is built.
     */
    public ApiManager.ApiConfig createApiConfig() {
        // Builds a new config on every call, from resources and the device.
        ApiManager.ApiConfig config = new ApiManager.ApiConfig();
        config.apiVersion = getString(R.string.api_version);
        config.brand = getString(R.string.brand);
        config.appPlatform = "Android";
        config.appModel = Build.MODEL;
        config.appOsVersion = Build.VERSION.RELEASE;
        try {
            // The package's versionName; if the lookup fails, an empty string.
            config.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            config.appVersion = "";
        }
        // A fresh UserPreferences rather than the injected field; a null station becomes an empty
        // string.
        String station = new UserPreferences(this).getStation();
        config.selectedStation = station == null ? "" : station;
        config.locationRequired = true;
        config.addCustparamsToMediaUrl = true;
        return config;
    }

    public String generateDeviceId() {
        return DeviceIdProvider.getAndroidId(this);
    }

    public Brand getBrand() {
        // Exact, case-sensitive match: "Marqueesports", for example, would give Welnovio.
        switch (getString(R.string.brand)) {
            case "marqueesports":
                return Brand.Marquee;
            case "hummingbird":
                return Brand.Hummingbird;
            default:
                return Brand.Welnovio;
        }
    }

    public boolean isIapSupported() {
        // Read from a boolean resource on every call, so the value follows the resource set, not
        // code.
        return getResources().getBoolean(R.bool.iap_supported);
    }

    public boolean isTvProviderSupported() {
        return getResources().getBoolean(R.bool.tv_provider_supported);
    }

    /**
     * Null until setAdvertisingId is called.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    public void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public boolean isSmartPhoneMode() {
        return smartPhoneMode;
    }

    public void setSmartPhoneMode(boolean smartPhoneMode) {
        this.smartPhoneMode = smartPhoneMode;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }
}
