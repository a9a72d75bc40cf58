/*
 * Supplies AnalyticsManager by calling AppModule.createAnalytics on each get(). Because that
 * method constructs a new instance, each call returns a separate manager; a null result throws.
 */
package com.welnovio.tceverywhere.global.component;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<AnalyticsManager> {
    private final AppModule module;

    public AnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsManager get() {
        return provideAnalytics(module);
    }

    public static AnalyticsFactory create(AppModule module) {
        return new AnalyticsFactory(module);
    }

    public static AnalyticsManager provideAnalytics(AppModule instance) {
        return Preconditions.checkNotNull(instance.createAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
