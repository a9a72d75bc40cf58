/*
 * Takes the TV-provider sign-in through its steps one by one, as the screens would. The test's
 * Host stands in for the reporting screen and records what AuthManager asks it to do. The test
 * then builds each screen that would open: the provider picker, whose result feeds
 * onProviderSelected, and the web view, whose redirect is confirmed over HTTP. Finally it reports
 * the login and waits for the authorization result. startBackend in setUp loads config and menu
 * before every test, and MainScreenHost.stop drains pending answers afterwards.
 */
package com.welnovio.tceverywhere.adobepass;

import static com.welnovio.tceverywhere.StandInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdProviderSelectionActivity;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdWebViewActivity;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.core.common.data.mvpd.AuthManager;
import backend.ApiStandIn;

/**
 * TV-provider sign-in as a screen drives it: the provider picker, the provider's sign-in page from
 * the backend stand-in, and the token the backend then hands out for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpdSignInTest {

    private StandInApp app;
    private ApiStandIn standIn;

    @Before
    public void setUp() throws IOException {
        app = (StandInApp) RuntimeEnvironment.getApplication();
        standIn = app.startBackend();
    }

    @After
    public void tearDown() {
        MainScreenHost.stop(standIn);
    }

    @Test
    public void pickingAProviderAndSigningInOnItsPageEndsSignedIn() throws IOException {
        AuthManager authManager = app.getAppComponent().authManager();
        Host host = new Host();
        // The callbacks go in before initialize and login, so that login's request to open the
        // picker reaches the Host.
        authManager.setCallbacks(host);
        authManager.initialize(app);
        authManager.login();
        // login only asks the Host to open the picker, so the test builds the picker activity
        // itself.
        assertTrue(host.pickerOpened);

        MvpdProviderSelectionActivity picker = Robolectric.buildActivity(MvpdProviderSelectionActivity.class).setup().get();
        RecyclerView favorites = picker.findViewById(R.id.mvpd_favorite_list);
        // The favorites list fills in once the provider list arrives, so the test waits for its
        // first row.
        waitFor(() -> favorites.getChildCount() > 0);
        favorites.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns the chosen Mvpd as the serializable extra "mvpd".
        Mvpd provider = (Mvpd) shadowOf(picker).getResultIntent().getSerializableExtra("mvpd");
        assertEquals("cablecoast", provider.getId());

        authManager.onProviderSelected(provider);
        // signInPage is set when AuthManager calls openMvpdWebView.
        waitFor(() -> host.signInPage != null);
        // The extra's key comes from a string resource, as the app's own screens read it.
        Intent page = new Intent(app, MvpdWebViewActivity.class).putExtra(app.getString(R.string.extra_mvpd_url), host.signInPage);
        MvpdWebViewActivity web = Robolectric.buildActivity(MvpdWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.mvpd_web_view);
        // The shadow records the URL without loading it, so the page is read over HTTP below.
        assertEquals(host.signInPage, shadowOf(webView).getLastLoadedUrl());
        assertTrue(read(host.signInPage).contains("Sign in with Cable Coast"));
        // The user confirms on the page, which then leads the web view to the redirect.
        HttpURLConnection confirm = (HttpURLConnection) new URL(host.signInPage + "&confirm=1").openConnection();
        // Redirects are not followed, so the 303 and its Location header can be checked here.
        confirm.setInstanceFollowRedirects(false);
        assertEquals(303, confirm.getResponseCode());
        // The redirect address goes to the web view's client as the web view would pass it. A true
        // return means the client handled it, and the activity's RESULT_OK follows from that.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, confirm.getHeaderField("Location")));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        authManager.onMvpdLoginSuccess();
        // authorized is a Boolean and stays null until the callback, so the wait can tell "not
        // yet" from false.
        waitFor(() -> host.authorized != null);
        assertTrue(host.authorized);
        assertTrue(authManager.isAuthenticated());
        assertEquals("cablecoast", authManager.getCurrentMvpd().getId());
        assertTrue(app.getAppComponent().dal().isMVPDLoggedIn());
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The screen the sign-in reports to, as MainActivity or the player would be. */
    private class Host implements AuthManager.VideoPlayerCallbacks {
        /**
         * Set by openMvpdProviderSelection; the provider list it receives is ignored.
         */
        boolean pickerOpened;
        String signInPage;
        Boolean authorized;

        @Override
        public Context getContext() {
            return app;
        }

        @Override
        public boolean isActive() {
            // Always reports itself active, so AuthManager never sees this host as gone.
            return true;
        }

        @Override
        public void openMvpdProviderSelection(ArrayList<String> list) {
            pickerOpened = true;
        }

        @Override
        public void openMvpdWebView(String url) {
            signInPage = url;
        }

        @Override
        public void onMvpdAuthResult(boolean authorized) {
            this.authorized = authorized;
        }
    }
}
