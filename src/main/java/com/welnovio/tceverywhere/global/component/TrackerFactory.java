/*
 * Supplies AuthManager despite the class name. On each get() it pulls an AnalyticsManager from the
 * given provider and passes it to AppModule.createAuthManager, which constructs a new AuthManager.
 * The provider is resolved on every call, so whether managers share one analytics instance depends
 * on that provider; a null result throws.
 */
package com.welnovio.tceverywhere.global.component;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;

import app.core.common.data.mvpd.AuthManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerFactory implements Provider<AuthManager> {
    private final AppModule module;
    private final Provider<AnalyticsManager> analyticsProvider;

    public TrackerFactory(AppModule module, Provider<AnalyticsManager> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AuthManager get() {
        return provideTracker(module, analyticsProvider.get());
    }

    public static TrackerFactory create(AppModule module,
            Provider<AnalyticsManager> analyticsProvider) {
        return new TrackerFactory(module, analyticsProvider);
    }

    /**
     * Can be called directly with an existing analytics manager, with the same null check as
     * get().
     */
    public static AuthManager provideTracker(AppModule instance,
            AnalyticsManager analytics) {
        return Preconditions.checkNotNull(instance.createAuthManager(analytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
