/*
 * Produces a SinclairDal by resolving an ApiManager and a LocationProvider and passing them to
 * AppModule.createDal, and rejects a null result with a NullPointerException. The LocationProvider
 * it needs is the type that LocationProviderFactory in this package produces.
 */
package com.welnovio.tceverywhere.global.component;

import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.sinclairapi.ApiManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SinclairDalFactory implements Provider {
    private final AppModule module;

    private final Provider<ApiManager> managerProvider;

    /**
     * Despite its doubled name, this holds a single Provider of LocationProvider.
     */
    private final Provider<LocationProvider> providerProvider;

    public SinclairDalFactory(AppModule module, Provider<ApiManager> managerProvider,
                              Provider<LocationProvider> providerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
        this.providerProvider = providerProvider;
    }

    public static SinclairDalFactory create(AppModule module, Provider<ApiManager> managerProvider,
                                            Provider<LocationProvider> providerProvider) {
        return new SinclairDalFactory(module, managerProvider, providerProvider);
    }

    public static SinclairDal provideSinclairDal(AppModule instance, ApiManager manager,
                                                 LocationProvider provider) {
        // A null from createDal throws instead of being returned.
        return Preconditions.checkNotNull(instance.createDal(manager, provider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SinclairDal get() {
        // The manager is resolved before the location provider on every call, and the resulting
        // SinclairDal is not cached here.
        return provideSinclairDal(module, managerProvider.get(), providerProvider.get());
    }
}
