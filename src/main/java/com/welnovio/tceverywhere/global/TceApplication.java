package com.welnovio.tceverywhere.global;

import com.welnovio.tceverywhere.global.di.ApiModuleKt;

import q.e0.c.l_2;
import q.x;

/**
 * Application entry point that starts the dependency container once per process.
 */
public abstract class TceApplication extends m.o.b {

  @Override
  public void onCreate() {
    super.onCreate();

    // The lambda registers the Android context first, then the API module, so modules can resolve
    // the application.
    s.b.b.d.b.b(null, new l_2() {
        @Override
        public Object invoke(Object receiver) {
            s.b.b.b koinApplication = (s.b.b.b) receiver;
            /** Android Module Dependency */
            s.b.a.a.a.a.a(koinApplication, TceApplication.this);
            /** Global Dependencies */
            koinApplication.g(ApiModuleKt.getApiModule());
            return x.a;
        }
    }, 1, null);
  }
}
