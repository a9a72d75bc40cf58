/*
 * Builds a LocationProvider by resolving a FusedLocationProviderClient and an ApiManager from
 * their providers and passing both to AppModule.createLocationProvider. Both dependency providers
 * are stored at construction and read only inside get, so they are not resolved until a
 * LocationProvider is requested.
 */
package com.welnovio.tceverywhere.global.component;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.sinclairapi.ApiManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderFactory implements Provider {
    private final AppModule module;

    private final Provider<FusedLocationProviderClient> clientProvider;

    private final Provider<ApiManager> managerProvider;

    public LocationProviderFactory(AppModule module,
                                   Provider<FusedLocationProviderClient> clientProvider, Provider<ApiManager> managerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.managerProvider = managerProvider;
    }

    public static LocationProviderFactory create(AppModule module,
                                                 Provider<FusedLocationProviderClient> clientProvider,
                                                 Provider<ApiManager> managerProvider) {
        return new LocationProviderFactory(module, clientProvider, managerProvider);
    }

    /**
     * Arguments reach createLocationProvider as client first, then manager. A null result throws
     * NullPointerException.
     */
    public static LocationProvider provideLocationProvider(AppModule instance,
                                                           FusedLocationProviderClient client,
                                                           ApiManager manager) {
        return Preconditions.checkNotNull(instance.createLocationProvider(client, manager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationProvider get() {
        // The client is resolved before the manager on each call. If either provider throws,
        // createLocationProvider is never reached.
        return provideLocationProvider(module, clientProvider.get(), managerProvider.get());
    }
}
