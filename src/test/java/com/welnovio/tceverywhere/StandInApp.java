/*
 * The application the tests run. onCreate resets Koin, then runs BaseApplication's onCreate with
 * java.vm.name set to "Dalvik", restores the property and sets a fixed ANDROID_ID. startBackend
 * then loads, in a fixed order, the theme, AppConfig, the POST-to-GET prefixes and the menu, each
 * step reading what the step before it stored. await and waitFor turn callback calls into blocking
 * ones by running the main looper until the answer arrives.
 */
package com.welnovio.tceverywhere;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.BaseApplication;

import org.koin.core.context.GlobalContextExtKt;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.ApiStandIn;

/**
 * The app as the tests run it, against the backend stand-in, with the
 * config and the menu loaded as the splash screen loads them. As on a device, the API client
 * answers on the main thread (on a plain JVM Retrofit would answer on the HTTP client's threads,
 * where no view may be touched): Retrofit picks its platform from java.vm.name when it is first
 * used, which is while the app is created. robolectric.properties makes it every test's app.
 */
public class StandInApp extends BaseApplication {

    @Override
    public void onCreate() {
        // Each test creates the app again, and the container may only be started once.
        GlobalContextExtKt.stopKoin();
        // The HTTP client keeps the JVM platform; only Retrofit's callbacks move to the main thread.
        okhttp3.internal.platform.Platform.get();
        // The real name is kept so that the finally block can put it back, even when
        // super.onCreate throws.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            super.onCreate();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Gives the app a fixed device id to read.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    }

    /** Starts the stand-in, points the app at it and loads the config and the menu. */
    public ApiStandIn startBackend() throws IOException {
        ApiStandIn standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        // Set before the theme request, since AppConfig.getConfigUrl below builds on this
        // property.
        System.setProperty("config.url", standIn.getBaseUrl() + "/config");
        SinclairDal dal = getAppComponent().dal();
        ThemeResponseModel theme = await(cb -> dal.getTheme(AppConfig.getConfigUrl(this), cb));
        // The theme is copied into the app's existing model rather than replacing it; the next
        // line reads the API settings from that model.
        theme.getThemeModel().copyTo(getThemeModel());
        ThemeAPIModel api = getThemeModel().getThemeAPIModel();
        // AppConfig and the prefixes are set before the menu call, which takes its navigation
        // address from the same API settings.
        AppConfig.load(theme.getThemeResponse(), theme.getThemeModel().getThemeAPIModel());
        dal.setPostToGetIgnorePrefixes(api.getPostURLprefix());
        setMenuModels(await(cb -> dal.getMenu(api.getNavigation(), cb)));
        return standIn;
    }

    /** Runs the main thread until the call answers; a failure fails the test. */
    public static <T> T await(Consumer<ApiCallback<T>> call) {
        // Holds either a one-element array with the response or the Throwable. The array lets a
        // null response count as an answer, and lets a response be told apart from a failure.
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(new ApiCallback<T>() {
            @Override
            public void onResponse(T response) {
                answer.set(new Object[] {response});
            }

            @Override
            public void onFailure(Throwable throwable) {
                answer.set(throwable);
            }
        });
        // The callback fires on the main thread, so it only runs while waitFor idles the looper.
        waitFor(() -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        // The cast is unchecked; the value is whatever the call passed to onResponse.
        @SuppressWarnings("unchecked")
        T response = (T) ((Object[]) answer.get())[0];
        return response;
    }

    /** Runs the main thread until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each idle; once 20000 ms have passed, the assertion
        // fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle() runs what is due without moving the clock ahead, so posts delayed into the
            // future do not run here, unlike in MainScreenHost.waitFor.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
