/*
 * Robolectric tests of app start-up, reached in two ways. launch() runs an ApiStandIn server on a
 * free port, points the "config.url" system property at a path on it and builds SplashActivity
 * through setup(). The main-screen test uses MainScreenHost.start() instead. tearDown stops
 * whichever of the two a test set. retryOnceTheConnectionIsBack drives the no-connection dialog by
 * switching the shadow ConnectivityManager's active network off and on, with a CONNECTIVITY_ACTION
 * broadcast after each change.
 */
package com.welnovio.tceverywhere.splash.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.find;
import static com.welnovio.tceverywhere.MainScreenHost.first;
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
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabelix.dal.model.menu.ApiMenuModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;
import com.welnovio.tceverywhere.global.ui.view.NoConnectionDialogFragment;
import com.welnovio.tceverywhere.page.ui.view.PageFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailFragment;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
        // Each test sets at most one of the two fields, so both are checked for null.
        if (host != null) {
            host.stop();
        }
        if (standIn != null) {
            MainScreenHost.stop(standIn);
        }
    }

    private SplashActivity launch(String configPath) throws IOException {
        // Port 0 lets the system pick a free port; the data files are read from that directory.
        standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        // The property is set before the activity is built because the tests expect the splash
        // screen to take its config URL from it.
        System.setProperty("config.url", standIn.getBaseUrl() + configPath);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void activityIsInjectedWithTheApplicationsComponents() throws IOException {
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        SplashActivity splash = launch("/config");

        assertNotNull(splash.splashPresenter);
        assertNotNull(splash.analyticsManager);
        // assertSame, not assertEquals: the activity must hold the very instances the application
        // component hands out.
        assertSame(app.getAppComponent().dal(), splash.getSinclairDal());
        assertSame(app.getAppComponent().authManager(), splash.authManager);
    }

    @Test
    public void launcherEndsOnTheMainScreenWithTheMenuAndAnEntryOpensItsPage() throws IOException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // The launcher check above stops at the intent; the main screen itself is reached through
        // MainScreenHost.
        host = MainScreenHost.start();
        // A show opened from the home page goes on the screen history.
        tap(find(host.main.findViewById(R.id.content), "Harbor Lights"));
        host.screen(ShowDetailFragment.class);
        // The drawer as it stands once opened (its slide runs on frames that a test doesn't draw).
        ((DrawerLayout) host.main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View menu = host.main.getMenuFragment().getView();
        waitFor(() -> texts(menu, new ArrayList<>()).contains("Home"));
        List<String> titles = texts(menu, new ArrayList<>());
        // The titles go in as the failure message, so a failure shows what the menu actually held.
        assertTrue(titles.toString(), titles.containsAll(List.of("Home", "Live TV", "Shows", "Harbor Lights", "Guide")));
        List<Fragment> created = new ArrayList<>();
        // Registered only now, so fragments made earlier do not count. The false flag leaves out
        // child fragments.
        host.main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                created.add(fragment);
            }
        }, false);

        // An entry with children and no page of its own opens none.
        for (ApiMenuModel entry : ((StandInApp) RuntimeEnvironment.getApplication()).getMenuModels()) {
            if ("More".equals(entry.getTitle())) {
                // Calls the activity's handler directly with the model of the "More" entry, rather
                // than tapping it.
                host.main.onMenuItemSelected(entry);
            }
        }
        // Runs every task queued on the main looper, so any fragment the selection would create
        // has its view made before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), created);
        // A page from the menu starts a new history, without creating the screens it clears again.
        tap(find(menu, "Shows"));
        PageFragment shows = host.screen(PageFragment.class);
        assertTrue(shows.getArguments().getString("extra_path").endsWith("/pagelayout/shows"));
        // Only the Shows page may get a view: the screens that the new history replaces must not
        // be built on the way.
        assertEquals(List.of(shows), created);
        assertEquals("Shows", host.main.getTitle().toString());
    }

    @Test
    public void refusedConfigEndsInTheSplashError() throws IOException {
        // No route matches this path, so the backend answers 404.
        launch("/no-such-config");

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> alert = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_conflict), alert.get(0));
        // Nothing may have been started after the refused config.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lostConnectionShowsTheDialogWhoseRetryComesBackWithTheConnection() throws IOException {
        // The config call failed while the connection was lost: the Retry once it is back loads again.
        SplashActivity splash = launch("/no-such-config");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The next config load is pointed at a path that exists, so that load succeeds.
        System.setProperty("config.url", standIn.getBaseUrl() + "/config");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        retryOnceTheConnectionIsBack(splash);
        // getNextStartedActivity removes the intent it returns, so the check at the end sees only
        // starts made after this one.
        waitFor(() -> app.getNextStartedActivity() != null);

        // The load is done: a retry doesn't start it again, so the main screen opens once.
        retryOnceTheConnectionIsBack(splash);
        // The waitFor only serves to let a full second of wall-clock time pass, in which a second
        // start would show up.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(app.getNextStartedActivity());
    }

    private static void retryOnceTheConnectionIsBack(SplashActivity splash) {
        ConnectivityManager connectivity = splash.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored once the dialog has been shown.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The dialog lives in the platform FragmentManager, not the support one, in the content
        // container.
        waitFor(() -> splash.getFragmentManager().findFragmentById(android.R.id.content) instanceof NoConnectionDialogFragment);
        View dialog = splash.getFragmentManager().findFragmentById(android.R.id.content).getView();
        Button retry = first(dialog, Button.class);
        // Offline, Retry has to become disabled.
        waitFor(() -> !retry.isEnabled());
        // performClick calls the listener even on a disabled view, so this checks that the dialog
        // itself stays while there is no connection.
        retry.performClick();
        assertNotNull("closed without a connection", splash.getFragmentManager().findFragmentById(android.R.id.content));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(retry::isEnabled);
        retry.performClick();
        // With the connection back, Retry must close the dialog, which leaves the content
        // container empty.
        waitFor(() -> splash.getFragmentManager().findFragmentById(android.R.id.content) == null);
    }
}
