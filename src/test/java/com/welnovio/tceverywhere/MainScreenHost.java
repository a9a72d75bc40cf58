package com.welnovio.tceverywhere;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.splash.ui.view.SplashActivity;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import backend.ApiStandIn;

/**
 * Starts the app against the backend stand-in as Android does (the splash screen, then the main
 * screen it opens), and waits for the screens the tests open in it. The tests run the app as
 * StandInApp, whose API client answers on the main thread as on a device.
 */
public final class MainScreenHost {

    public final ApiStandIn standIn;
    public final MainActivity main;

    private MainScreenHost(ApiStandIn standIn, MainActivity main) {
        this.standIn = standIn;
        this.main = main;
    }

    /** The main screen with the home page in, its station chosen as on an earlier start. */
    public static MainScreenHost start() throws IOException {
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        new UserPreferences(app).setStation("WSTA");
        app.getAppComponent().dal().getApiConfig().selectedStation = "WSTA";
        MainScreenHost host = launch();
        // The main screen opens the home page first; the tests open their screens once it is in.
        waitFor(() -> texts(host.main.findViewById(com.drabelix.dal.R.id.content), new ArrayList<>()).contains("Live Now"));
        return host;
    }

    /** Launches the app from its splash screen and returns once the main screen is set up. */
    public static MainScreenHost launch() throws IOException {
        ApiStandIn standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        System.setProperty("config.url", standIn.getBaseUrl() + "/config");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = app.getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(started[0].getComponent().getClassName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        return new MainScreenHost(standIn, main);
    }

    public void stop() {
        stop(standIn);
    }

    /**
     * Lets the requests still under way get their answers first: an answer that came after the
     * test would run on the main thread of the next one, before its app exists.
     */
    public static void stop(ApiStandIn standIn) {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        standIn.stop();
        System.clearProperty("config.url");
    }

    /** The screen shown in the main screen's content area once it is of the given class. */
    public <T extends Fragment> T screen(Class<T> type) {
        Fragment[] shown = new Fragment[1];
        waitFor(() -> type.isInstance(shown[0] = main.getSupportFragmentManager().findFragmentById(com.drabelix.dal.R.id.content))
                && shown[0].getView() != null);
        return type.cast(shown[0]);
    }

    /** Runs the main thread (clock included) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The view, or the tile or row that holds it, takes the tap. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The first view of the type under the view (the view itself included), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first text view under the view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
