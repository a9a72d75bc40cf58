/*
 * Hands out the FusedLocationProviderClient built by AppModule.createLocationClient, and fails
 * with NullPointerException if that method returns null.
 */
package com.welnovio.tceverywhere.global.component;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FusedLocationClientFactory implements Provider {
    private final AppModule module;


    public FusedLocationClientFactory(AppModule module) {
        this.module = module;
    }

    public static FusedLocationClientFactory create(AppModule module) {
        return new FusedLocationClientFactory(module);
    }

    public static FusedLocationProviderClient provideFusedLocationClient(AppModule instance) {
        return Preconditions.checkNotNull(instance.createLocationClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FusedLocationProviderClient get() {
        // No other dependencies are needed, so get just forwards the held module. Each call
        // invokes createLocationClient again rather than reusing an earlier client.
        return provideFusedLocationClient(module);
    }
}
