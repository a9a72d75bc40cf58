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

  public static void setThemeLoader(BaseApplication instance, SessionTokenStore themeLoader) {
    instance.themeLoader = themeLoader;
  }

  public static void setSubscriptionManager(BaseApplication instance,
      UserPreferences subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
