/*
 * Assembles a SessionTokenStore from a Context, a SinclairDal and an AnalyticsManager, each
 * resolved from its own provider when get is called, and hands them to
 * AppModule.createSessionTokenStore. A null store is rejected with a NullPointerException, so
 * callers of get never receive null.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.drabelix.dal.SinclairDal;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionTokenStoreFactory implements Provider {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SinclairDal> dalProvider;

    /**
     * Despite the config name, this provider yields the AnalyticsManager that becomes the third
     * argument to createSessionTokenStore.
     */
    private final Provider<AnalyticsManager> configProvider;

    public SessionTokenStoreFactory(AppModule module, Provider<Context> contextProvider,
                         Provider<SinclairDal> dalProvider, Provider<AnalyticsManager> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dalProvider = dalProvider;
        this.configProvider = configProvider;
    }

    public static SessionTokenStoreFactory create(AppModule module,
                                       Provider<Context> contextProvider,
                                       Provider<SinclairDal> dalProvider, Provider<AnalyticsManager> configProvider) {
        return new SessionTokenStoreFactory(module, contextProvider, dalProvider, configProvider);
    }

    /**
     * Parameter order must match createSessionTokenStore: context, dal, then analytics manager.
     */
    public static SessionTokenStore provideSessionTokenStore(AppModule instance, Context context,
                                                  SinclairDal dal,
                                                  AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNull(instance.createSessionTokenStore(context, dal, analyticsManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionTokenStore get() {
        // Providers are read left to right: context, then dal, then analytics manager. If one
        // throws, the later ones are not read and no store is built. Nothing is cached between
        // calls.
        return provideSessionTokenStore(module, contextProvider.get(), dalProvider.get(),
                configProvider.get());
    }
}
