/*
 * Runs the startup screen: onCreate injects dependencies, registers itself as the presenter's
 * view, stores the advertising id on the application and starts the presenter if a network
 * connection exists; otherwise onNetworkAvailable starts it later. The presenter reports back
 * through the SplashView callbacks. Loaded menus are stored on the application and start access
 * enabler setup. Its result either leads to MainActivity after a delay or to a bounded retry. Most
 * auth callbacks inherited through SplashView are left empty.
 */
package com.welnovio.tceverywhere.splash.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindString;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.global.utils.AdvertisingIdFetcher;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.TextUtils;
import com.drabelix.dal.R;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;

import java.util.ArrayList;
import java.util.List;

import app.splash.presenter.SplashPresenter;
import app.core.common.data.mvpd.AuthManager;

public class SplashActivity extends BaseActivity implements SplashView {

   @BindString(R.string.app_name)
   String appName;
   SplashPresenter splashPresenter;
   AuthManager authManager;
   AnalyticsManager analyticsManager;
   /**
    * Counts failed access enabler initializations. Failures one to three retry, and the fourth
    * (retryCount becomes 4, which is greater than 3) shows the error dialog instead.
    */
   private int retryCount = 0;

   @Override
   public void onNetworkAvailable() {
      super.onNetworkAvailable();
      // Covers the case where onCreate found no connection and skipped start.
      splashPresenter.start();
   }

   @Override
   public void showConfigApiConflict() {
      showAlert(this, getString(com.sbgtv.marqueesports.R.string.config_api_conflict_title), getString(com.sbgtv.marqueesports.R.string.config_api_conflict_text));
   }

   @Override
   protected BasisObservable createObservable() {
      // Hands the presenter to the base activity as this screen's observable, so it is null if
      // requested before injection.
      return this.splashPresenter;
   }

   @Override
   public void onProviderError(String error) {
   }

   @Override
   public void onMenuLoaded(List<ApiMenuModel> apiMenuModel) {
      // Storing the menus on the application and then starting the access enabler moves startup to
      // its next step, which reports back through onAccessEnablerInitialized.
      analyticsManager.trackScreen(this, Screen.SPLASH);
      ((BaseApplication)getApplication()).setMenuModels(apiMenuModel);
      splashPresenter.initAccessEnabler();
   }

   @Override
   public void showApiConflictError(String errorMessage) {
      showAlert(this, getString(com.sbgtv.marqueesports.R.string.api_conflict), errorMessage);
   }

   @Override
   public boolean isActive() {
      return active;
   }

   @Override
   public Context getAppContext() {
      return super.getApplication();
   }

   @Override
   public Context getContext() {
      return this;
   }

   @Override
   protected int getLayoutResId() {
      return com.sbgtv.marqueesports.R.layout.activity_splash;
   }

   @Override
   protected void setupViews(Bundle savedInstanceState) {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection runs before the base setup and setView so splashPresenter and the managers are
      // assigned before anything below reads them.
      getAppComponent().injectSplash(this);
      super.onCreate(savedInstanceState);
      splashPresenter.setView(this);

      // The listener only copies the id and the limit-tracking flag onto the application; startup
      // does not wait for it before navigating.
      new AdvertisingIdFetcher(getApplicationContext(), new AdvertisingIdFetcher.AdvertisingIdListener() {
         @Override
         public void onAdvertisingIdFetched(String advertisingId, boolean isLimitAdTrackingEnabled) {
            ((BaseApplication) getApplication()).setAdvertisingId(advertisingId);
            ((BaseApplication) getApplication()).setLimitAdTracking(isLimitAdTrackingEnabled);
         }
      }).fetchAdvertisingId();

      splashPresenter.refreshError(appName);
      if (hasNetworkConnection()) {
         splashPresenter.start();
      }
   }

   @Override
   public void onAuthenticationRequired() {
   }


   @Override
   public void onCustParamsLoaded(CustParamsResponse response) {
      ((BaseApplication) getApplication()).updateCustParams(response);
   }

   @Override
   public void onTokenRequestFailed(String errorMessage) {

   }

   @Override
   public void onStatusMessage(String message) {

   }

   @Override
   public void onAccessEnablerInitialized(boolean isSuccess) {
      if (isSuccess) {
         // Auth callbacks are detached before leaving the splash screen.
         authManager.setCallbacks(null);
         Mvpd mvpd = authManager.getCurrentMvpd();
         if (mvpd != null) {
            // The MVPD logo URL is written into mvpdDescription only when that text is unset, and
            // the config is persisted only when the stored URL is non-null, so an existing value
            // is never replaced.
            if (AppConfig.configTexts.mvpdDescription == null) {
               AppConfig.configTexts.mvpdDescription = mvpd.getLogoUrl();
               if (AppConfig.configTexts.mvpdDescription != null) {
                  // Save config only if the logo URL is set
                  AppConfig.saveConfig(this);
               }
            }
         }

         navigateToMain();

      } else {
         retryCount++;
         if (retryCount > 3) {
            showAlertWithListener(this, "MVPD error", "Unable to initialize MVPD. Please check your internet connection.", new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialog) {
                  finish();
               }
            });
         } else {
            authManager.initialize(getApplication());
         }
      }
   }

   @Override
   public void checkCityAutoSelect() {
      // Marks the presenter ready only when the theme enables city auto-select and no station has
      // been chosen yet; otherwise nothing happens here.
      if (getBaseApplication().getThemeModel().getThemeAPIModel()
              .getFeatures()
              .getCityAutoSelect() && TextUtils.isEmpty(getSinclairDal().getApiConfig().selectedStation)) {
         splashPresenter.setReady(true);
      }
   }

   @Override
   public void onLoggedOut() {

   }

   @Override
   public void onTokenReceived(String resourceId) {

   }

   @Override
   public void onPreauthorizedResources(ArrayList<String> ids) {

   }

   @Override
   public void onRegistrationChecked(boolean isRegistered) {

   }

   public void navigateToMain(){
      // Posts on a Handler for the current thread's looper, keeping the splash visible for 2.5
      // seconds before MainActivity opens.
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            // Clearing the task removes the splash from the back stack, so back from MainActivity
            // does not return here.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            SplashActivity.this.finish();
         }
      }, 2500L);

   }
}
