/*
 * Produces ElraraLoginPresenter from three injected providers. get() pulls the dal, the session
 * token store and the context, in that order, and passes them to
 * AppModule.createElraraLoginPresenter. That method constructs a new presenter on each call, and a
 * null result throws. The static create and provide methods allow construction without an
 * instance.
 */
package com.welnovio.tceverywhere.global.component;

import android.content.Context;

import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.drabelix.dal.SinclairDal;

import app.elrara.login.ElraraLoginPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this class provides ElraraLoginPresenter. It resolves the dal, the token store
 * and the context each time get() is called.
 */
public final class ServiceFactory implements Provider<ElraraLoginPresenter> {
    private final AppModule module;
    private final Provider<SinclairDal> sinclairDalProvider;
    private final Provider<SessionTokenStore> sessionTokenStoreProvider;
    private final Provider<Context> contextProvider;

    public ServiceFactory(AppModule module, Provider<SinclairDal> sinclairDalProvider,
            Provider<SessionTokenStore> sessionTokenStoreProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.sinclairDalProvider = sinclairDalProvider;
        this.sessionTokenStoreProvider = sessionTokenStoreProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call resolves all three dependencies before building, so any of them failing to provide
     * stops the presenter from being created.
     */
    @Override
    public ElraraLoginPresenter get() {
        return provideElraraLoginPresenter(module, sinclairDalProvider.get(), sessionTokenStoreProvider.get(), contextProvider.get());
    }

    public static ServiceFactory create(AppModule module,
            Provider<SinclairDal> sinclairDalProvider,
            Provider<SessionTokenStore> sessionTokenStoreProvider,
            Provider<Context> contextProvider) {
        return new ServiceFactory(module, sinclairDalProvider, sessionTokenStoreProvider, contextProvider);
    }

    /**
     * Usable directly with already-resolved dependencies; it runs the same null check as get().
     */
    public static ElraraLoginPresenter provideElraraLoginPresenter(AppModule instance,
            SinclairDal dal, SessionTokenStore sessionTokenStore, Context context) {
        return Preconditions.checkNotNull(instance.createElraraLoginPresenter(dal, sessionTokenStore, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
