/*
 * Drives the startup load as a chain of DAL callbacks. start fetches the config, and only a
 * successful response applies the theme, saves AppConfig, sets the DAL and analytics values, and
 * then fires the custom-params and menu requests side by side. Every callback checks that the view
 * is still active before touching it. The started flag ties the steps together: it blocks a second
 * start while work is running or done, and a config or menu failure clears it so the view can call
 * start again. The application field must be injected before start succeeds or initAccessEnabler
 * runs.
 */
package app.splash.presenter;

import android.content.Context;

import androidx.databinding.Bindable;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.splash.ui.view.SplashView;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.BR;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;

import java.util.List;

import app.core.common.data.mvpd.AuthManager;

/**
 * Loads what the app needs before its first screen: the config (theme and addresses), then the
 * custom params and the menu, and then starts the TV-provider sign-in. Results go to the splash
 * view.
 */
public class SplashPresenter extends BasisObservable {

    private final SinclairDal dal;
    private final AnalyticsManager analytics;
    private final AuthManager authManager;
    /**
     * Package-private so SplashPresenterInjector can set it after construction; while it is still
     * null, the config success path and initAccessEnabler would throw a NullPointerException.
     */
    BaseApplication application;

    private SplashView view;
    private String appName;
    /**
     * The splash shows the station choice instead of its image once the app is ready for it.
     */
    private boolean ready;
    /**
     * A load under way or done isn't started again by a retry after a lost connection; one that
     * failed is.
     */
    private boolean started;

    /**
     * Package-private, so instances come from SplashPresenterFactory, which passes the three
     * collaborators through unchanged.
     */
    SplashPresenter(SinclairDal dal, AnalyticsManager analytics, AuthManager authManager) {
        this.dal = dal;
        this.analytics = analytics;
        this.authManager = authManager;
    }

    public void setView(SplashView view) {
        this.view = view;
    }

    /**
     * The app's name is part of the message shown when the config can't be loaded.
     */
    public void refreshError(String appName) {
        this.appName = appName;
    }

    @Bindable
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        // Notifies on every set, even when the value does not change.
        this.ready = ready;
        // The splash binding watches this flag under the auto-city id.
        notifyPropertyChanged(BR.autoCityLogoVisible);
    }

    public void start() {
        // The flag is set before the request is sent, so a second call while the config is still
        // loading returns at once.
        if (started) return;
        started = true;
        // The context is read once here and the callbacks reuse it, so setView must have been
        // called before start.
        final Context context = view.getAppContext();
        dal.getTheme(AppConfig.getConfigUrl(context), new ApiCallback<ThemeResponseModel>() {
            @Override
            public void onResponse(ThemeResponseModel response) {
                if (!view.isActive()) return;
                // A config for another API version can't be used by this app.
                String apiVersion = response.getThemeResponse().getThemeAPI().getVersion();
                // A null version skips the check, and the config is accepted.
                if (apiVersion != null && !apiVersion.equals(context.getString(R.string.api_version))) {
                    view.showConfigApiConflict();
                    return;
                }
                // The config is copied into the app's shared theme model; api below is read from
                // that copy, while AppConfig gets the response's own API model.
                response.getThemeModel().copyTo(application.getThemeModel());
                ThemeAPIModel api = application.getThemeModel().getThemeAPIModel();
                // The config as it came: the app's copy of the theme leaves some addresses out.
                AppConfig.load(response.getThemeResponse(), response.getThemeModel().getThemeAPIModel());
                AppConfig.saveConfig(context);
                dal.setThemeCheckSum(response.getThemeModel().getChecksum());
                dal.setPostToGetIgnorePrefixes(api.getPostURLprefix());
                analytics.setTrackingId(api.getGoogleAnalyticsTrackingId());
                // The custom params and the menu are requested together and neither waits for the
                // other, so the view may get them in either order.
                view.checkCityAutoSelect();
                loadCustParams();
                loadMenu(api.getNavigation());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The flag is cleared before the active check, so a retry works even when the view
                // that saw the failure is gone.
                started = false;
                if (!view.isActive()) return;
                // String.valueOf turns a missing message into the text "null" instead of throwing.
                view.showApiConflictError(context.getString(R.string.config_load_error, appName, String.valueOf(throwable.getMessage())));
            }
        });
    }

    private void loadCustParams() {
        // A failure here does not reset started, so the load counts as done and start won't repeat
        // it.
        dal.getCustomParamsExtra(AppConfig.CUST_PARAMS_EXTRA_URL, new ApiCallback<CustParamsResponse>() {
            @Override
            public void onResponse(CustParamsResponse response) {
                if (!view.isActive()) return;
                view.onCustParamsLoaded(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Without custom params the ads and pages go out with the ones the app has.
            }
        });
    }

    private void loadMenu(String url) {
        dal.getMenu(url, new ApiCallback<List<ApiMenuModel>>() {
            @Override
            public void onResponse(List<ApiMenuModel> menu) {
                if (!view.isActive()) return;
                view.onMenuLoaded(menu);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed menu also clears started, so the next start fetches the config again
                // from the top.
                started = false;
                if (!view.isActive()) return;
                view.showApiConflictError(view.getAppContext().getString(R.string.config_load_error, appName, String.valueOf(throwable.getMessage())));
            }
        });
    }

    /**
     * The result comes back through the view's onAccessEnablerInitialized.
     */
    public void initAccessEnabler() {
        // The callbacks are set before initialize starts the work.
        authManager.setCallbacks(view);
        authManager.initialize(application);
    }
}
