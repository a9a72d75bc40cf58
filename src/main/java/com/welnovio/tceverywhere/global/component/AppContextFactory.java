/*
 * Supplies the application-level Context through AppModule.applicationContext on each get(),
 * throwing if it is null.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextFactory implements Provider<Context> {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideAppContext(module);
    }

    public static AppContextFactory create(AppModule module) {
        return new AppContextFactory(module);
    }

    public static Context provideAppContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.applicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
