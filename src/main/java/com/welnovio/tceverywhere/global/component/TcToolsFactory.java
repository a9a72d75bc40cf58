/*
 * Supplies the ViewFader from AppModule.createViewFader to injection and rejects null with
 * NullPointerException.
 */
package com.welnovio.tceverywhere.global.component;

import com.welnovio.tceverywhere.global.utils.ViewFader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name this provider yields a ViewFader, taken from AppModule.createViewFader.
 */
public final class TcToolsFactory implements Provider {
    private final AppModule module;

    public TcToolsFactory(AppModule module) {
        this.module = module;
    }

    public static TcToolsFactory create(AppModule module) {
        return new TcToolsFactory(module);
    }

    /**
     * Static route for callers that hold the module directly. Because get delegates here, both
     * paths share the same null check.
     */
    public static ViewFader provideTcTools(AppModule instance) {
        return Preconditions.checkNotNull(instance.createViewFader(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewFader get() {
        return provideTcTools(module);
    }
}
