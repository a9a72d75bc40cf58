package com.welnovio.tceverywhere.splash.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.find;
import static com.welnovio.tceverywhere.MainScreenHost.tap;
import static com.welnovio.tceverywhere.MainScreenHost.texts;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;
import com.welnovio.tceverywhere.global.ui.view.NoConnectionDialogFragment;
import com.welnovio.tceverywhere.page.ui.view.PageFragment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiStandIn;

/**
 * The start: the Application and what it hands every screen, the launcher's way to the main screen
 * with the backend's menu, the splash screen's error on a refused config, and the no-connection
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ApiStandIn standIn;
    private MainScreenHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.stop();
        }
        if (standIn != null) {
            MainScreenHost.stop(standIn);
        }
    }

    private SplashActivity launch(String configPath) throws IOException {
        standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        System.setProperty("config.url", standIn.getBaseUrl() + configPath);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void activityIsInjectedWithTheApplicationsComponents() throws IOException {
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        SplashActivity splash = launch("/config");

        assertNotNull(splash.splashPresenter);
        assertNotNull(splash.router);
        assertSame(app.getAppComponent().dal(), splash.getSinclairDal());
        assertSame(app.getAppComponent().tracker(), splash.mvpdPresenter);
    }

    @Test
    public void launcherEndsOnTheMainScreenWithTheMenuAndAnEntryOpensItsPage() throws IOException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        host = MainScreenHost.start();
        // The drawer as it stands once opened (its slide runs on frames that a test doesn't draw).
        ((DrawerLayout) host.main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View menu = host.main.getMenuFragment().getView();
        waitFor(() -> texts(menu, new ArrayList<>()).contains("Home"));
        List<String> titles = texts(menu, new ArrayList<>());
        assertTrue(titles.toString(), titles.containsAll(List.of("Home", "Live TV", "Shows", "Harbor Lights", "Guide")));

        tap(find(menu, "Shows"));
        waitFor(() -> host.screen(PageFragment.class).getArguments().getString("extra_path").endsWith("/pagelayout/shows"));
    }

    @Test
    public void refusedConfigEndsInTheSplashError() throws IOException {
        launch("/no-such-config");

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> alert = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_conflict), alert.get(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lostConnectionShowsTheDialogWhoseRetryComesBackWithTheConnection() throws IOException {
        SplashActivity splash = launch("/config");
        ConnectivityManager connectivity = splash.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> splash.getFragmentManager().findFragmentById(android.R.id.content) instanceof NoConnectionDialogFragment);
        View dialog = splash.getFragmentManager().findFragmentById(android.R.id.content).getView();
        Button retry = first(dialog, Button.class);
        waitFor(() -> !retry.isEnabled());
        retry.performClick();
        assertNotNull("closed without a connection", splash.getFragmentManager().findFragmentById(android.R.id.content));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(retry::isEnabled);
        retry.performClick();
        waitFor(() -> splash.getFragmentManager().findFragmentById(android.R.id.content) == null);
    }

    private static <T extends View> T first(View view, Class<T> type) {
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
}
