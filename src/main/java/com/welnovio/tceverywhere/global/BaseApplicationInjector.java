package com.welnovio.tceverywhere.global;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.UserPreferences;

/**
 * Field setters for dependency injection into BaseApplication. Each one overwrites the matching
 * package-private field.
 */
public final class BaseApplicationInjector {
  public static void setAnalyticsManager(BaseApplication instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setSessionTokenStore(BaseApplication instance, SessionTokenStore sessionTokenStore) {
    instance.sessionTokenStore = sessionTokenStore;
  }

  public static void setUserPreferences(BaseApplication instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
