/*
 * Supplies the BaseApplication held by AppModule on each get(), throwing if it is null.
 */
package com.welnovio.tceverywhere.global.component;

import com.welnovio.tceverywhere.global.BaseApplication;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider<BaseApplication> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return provideApplication(module);
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static BaseApplication provideApplication(AppModule instance) {
        return Preconditions.checkNotNull(instance.application(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
