/*
 * On application start, starts the global Koin dependency container, binds this application as its
 * Android context and registers the API module. Later lookups, such as the lazy injection in
 * AnalyticsManager, resolve against this container.
 */
package com.welnovio.tceverywhere.global;

import com.welnovio.tceverywhere.global.di.ApiModuleKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

public abstract class TceApplication extends androidx.multidex.MultiDexApplication {

  @Override
  public void onCreate() {
    super.onCreate();

    GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new Function1() {
        @Override
        public Object invoke(Object receiver) {
            // The Kotlin lambda receives the KoinApplication as an untyped receiver, so it is
            // cast, and returning Unit.INSTANCE satisfies Function1's return type.
            KoinApplication koinApplication = (KoinApplication) receiver;
            /** Android Module Dependency */
            KoinExtKt.androidContext(koinApplication, TceApplication.this);
            /** Global Dependencies */
            koinApplication.modules(ApiModuleKt.getApiModule());
            return Unit.INSTANCE;
        }
    });
  }
}
