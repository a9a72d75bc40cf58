package com.welnovio.tceverywhere.global.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the String returned by AppModule.deviceId; this is the String this factory hands to
 * injection.
 */
public final class StringFactory implements Provider {
    private final AppModule module;

    public StringFactory(AppModule module) {
        this.module = module;
    }

    public static StringFactory create(AppModule module) {
        return new StringFactory(module);
    }

    /**
     * A null from deviceId throws; an empty string passes the check unchanged.
     */
    public static String provideString(AppModule instance) {
        return Preconditions.checkNotNull(instance.deviceId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString(module);
    }
}
