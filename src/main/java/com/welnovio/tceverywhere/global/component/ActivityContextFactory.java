/*
 * Supplies the activity-level Context by delegating to ActivityModule.context() on every get()
 * call, with no caching of its own.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityContextFactory implements Provider<Context> {
    private final ActivityModule module;

    public ActivityContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ActivityContextFactory create(ActivityModule module) {
        return new ActivityContextFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null.
     */
    public static Context provideContext(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
