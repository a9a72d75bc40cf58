/*
 * Supplies ApiManager through AppModule.createApiManager, which builds a new manager from the
 * application's API config on each get() call; a null result throws.
 */
package com.welnovio.tceverywhere.global.component;

import com.drabelix.sinclairapi.ApiManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiManagerFactory implements Provider<ApiManager> {
    private final AppModule module;

    public ApiManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiManager get() {
        return provideApiManager(module);
    }

    public static ApiManagerFactory create(AppModule module) {
        return new ApiManagerFactory(module);
    }

    public static ApiManager provideApiManager(AppModule instance) {
        return Preconditions.checkNotNull(instance.createApiManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
