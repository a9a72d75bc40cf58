/*
 * Lets code outside the package create a SplashPresenter, since its constructor is
 * package-private; the application field still has to be set through SplashPresenterInjector.
 */
package app.splash.presenter;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

import app.core.common.data.mvpd.AuthManager;

/**
 * Builds a SplashPresenter. The application is set afterwards through SplashPresenterInjector.
 */
public final class SplashPresenterFactory {
  public static SplashPresenter create(SinclairDal dal, AnalyticsManager analytics, AuthManager authManager) {
    return new SplashPresenter(dal, analytics, authManager);
  }
}
