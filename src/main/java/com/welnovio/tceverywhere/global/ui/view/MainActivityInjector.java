/*
 * Static setters, one per dependency, that write an auth manager, an analytics tracker, a session
 * token store, user preferences, a location provider, a fused location client and a SinclairDal
 * into MainActivity's package-accessible fields. Each call overwrites only the field it names.
 * None of them checks for null or enforces any call order, so a caller must run every setter it
 * needs before MainActivity reads those fields.
 */
package com.welnovio.tceverywhere.global.ui.view;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.location.LocationProvider;

import app.core.common.data.mvpd.AuthManager;

public final class MainActivityInjector {
  public static void setAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void setAnalyticsTracker(MainActivity instance, AnalyticsManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionTokenStore(MainActivity instance, SessionTokenStore sessionTokenStore) {
    instance.sessionTokenStore = sessionTokenStore;
  }

  public static void setUserPreferences(MainActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void setLocationProvider(MainActivity instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void setFusedLocationClient(MainActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }

  public static void setSinclairDal(MainActivity instance, SinclairDal dal) {
    instance.dal = dal;
  }
}
