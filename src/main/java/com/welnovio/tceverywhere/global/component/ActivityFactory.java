/*
 * Supplies the current Activity by delegating to ActivityModule.activity() on each get() call; a
 * null result fails with a NullPointerException.
 */
package com.welnovio.tceverywhere.global.component;

import android.app.Activity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityFactory implements Provider<Activity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
