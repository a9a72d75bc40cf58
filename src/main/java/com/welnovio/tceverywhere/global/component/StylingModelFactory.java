/*
 * Supplies the StylingModel built by AppModule.createStylingModel, with a null result raising
 * NullPointerException.
 */
package com.welnovio.tceverywhere.global.component;

import com.drabelix.dal.model.theme.StylingModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StylingModelFactory implements Provider {
    private final AppModule module;

    public StylingModelFactory(AppModule module) {
        this.module = module;
    }

    public static StylingModelFactory create(AppModule module) {
        return new StylingModelFactory(module);
    }

    public static StylingModel provideStylingModel(AppModule instance) {
        return Preconditions.checkNotNull(instance.createStylingModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StylingModel get() {
        // Calls createStylingModel on every get, and nothing in this class caches the model.
        return provideStylingModel(module);
    }
}
