/*
 * Despite its name, supplies the ResourceProvider from AppModule.createResourceProvider and turns
 * a null result into a NullPointerException.
 */
package com.welnovio.tceverywhere.global.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelFactory implements Provider {
    private final AppModule module;

    public ModelFactory(AppModule module) {
        this.module = module;
    }

    public static ModelFactory create(AppModule module) {
        return new ModelFactory(module);
    }

    public static ResourceProvider provideModel(AppModule instance) {
        return Preconditions.checkNotNull(instance.createResourceProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceProvider get() {
        // Each get calls createResourceProvider anew, and no instance is kept here.
        return provideModel(module);
    }
}
