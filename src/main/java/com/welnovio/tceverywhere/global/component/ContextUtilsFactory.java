/*
 * Supplies UserPreferences for injection: each get pulls a Context from the held provider, passes
 * it to AppModule.createPreferences and rejects a null result.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import com.welnovio.tceverywhere.global.utils.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextUtilsFactory implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextUtilsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextUtilsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ContextUtilsFactory(module, contextProvider);
    }

    /**
     * Static route for callers that already hold a Context. A null from createPreferences throws
     * NullPointerException with the message below instead of being returned.
     */
    public static UserPreferences provideContextUtils(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.createPreferences(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserPreferences get() {
        // The Context is fetched anew on every call and nothing is cached, so each get reaches
        // createPreferences again.
        return provideContextUtils(module, contextProvider.get());
    }
}
