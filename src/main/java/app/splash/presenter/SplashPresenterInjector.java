/*
 * Writes the package-private application field of a SplashPresenter; run it before start or
 * initAccessEnabler.
 */
package app.splash.presenter;

import com.welnovio.tceverywhere.global.BaseApplication;

/**
 * Field setter for dependency injection into SplashPresenter.
 */
public final class SplashPresenterInjector {
  public static void injectApplication(SplashPresenter instance, BaseApplication application) {
    instance.application = application;
  }
}
