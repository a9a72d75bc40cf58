/*
 * Every sign-in call expects initialize to have run, because initialize sets the application, the
 * data layer and the AccessEnabler; only getCurrentMvpd, isAuthenticated and logout's own logout
 * step check for that. A sign-in starts with showProviderSelection; the screen's pick goes into
 * onProviderSelected, which requests a code and calls openMvpdWebView, and then onMvpdLoginSuccess
 * fetches the token and reports onMvpdAuthResult. startMvpdAuth then authorizes single resources
 * and needs a finished sign-in. Every failure passes through failed, which logs an auth-fail event
 * and reports onMvpdAuthFailed. One callbacks field serves all of these, and each registration
 * replaces the last one.
 */
package app.core.common.data.mvpd;

import android.content.Context;
import android.net.Uri;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.MvpdEvents;

import java.util.ArrayList;

/**
 * Signs the user in with a TV provider (MVPD) and answers what the screens ask about that sign-in.
 * The backend does the sign-in with a registration code: the picked provider's sign-in page is
 * opened with a fresh code, and once the page reports success the backend hands out the provider
 * token for this device, which the data layer saves and sends with its requests. The AccessEnabler
 * keeps which provider the user signed in with. Events go to the screen registered with
 * setCallbacks or setActivity; with none registered they are dropped.
 */
public class AuthManager {

    /**
     * What the sign-in reports back. Each screen implements the callbacks it uses.
     */
    public interface VideoPlayerCallbacks {
        Context getContext();

        boolean isActive();

        /**
         * Sent only from initialize and only with true, so a screen must register before
         * initialize to receive it.
         */
        default void onAccessEnablerInitialized(boolean isSuccess) {
        }

        default void onAuthenticationRequired() {
        }

        default void onProviderError(String error) {
        }

        default void onTokenRequestFailed(String errorMessage) {
        }

        default void onStatusMessage(String message) {
        }

        default void onLoggedOut() {
        }

        default void onTokenReceived(String resourceId) {
        }

        default void onPreauthorizedResources(ArrayList<String> ids) {
        }

        default void onRegistrationChecked(boolean isRegistered) {
        }

        default void onMvpdSelected(String mvpdHomeUrl) {
        }

        default void openMvpdProviderSelection(ArrayList<String> list) {
        }

        default void openMvpdWebView(String url) {
        }

        default void onMvpdAuthResult(boolean authorized) {
        }

        default void onMvpdAuthFailed(String errorDetails) {
        }

        default void onMvpdBlocked(String errorDesc) {
        }
    }

    /**
     * Set by the constructor; the other fields stay null until initialize runs.
     */
    private final AnalyticsManager analytics;
    private BaseApplication application;
    private SinclairDal dal;
    private AccessEnabler accessEnabler;
    private VideoPlayerCallbacks callbacks;

    public AuthManager(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    public void initialize(Context context) {
        // The application context must be a BaseApplication or the cast throws; the data layer
        // comes from its app component.
        application = (BaseApplication) context.getApplicationContext();
        dal = application.getAppComponent().dal();
        // Each call creates a new AccessEnabler, so calling initialize again replaces the one that
        // holds the selected provider.
        accessEnabler = new AccessEnabler(application);
        if (callbacks != null) {
            callbacks.onAccessEnablerInitialized(true);
        }
    }

    public void setCallbacks(VideoPlayerCallbacks callbacks) {
        // Passing null unregisters the screen, and events after that are dropped.
        this.callbacks = callbacks;
    }

    public void setActivity(VideoPlayerCallbacks activity) {
        // Does the same as setCallbacks; the last call of either one wins.
        setCallbacks(activity);
    }

    /**
     * The provider the user is signed in with, or null.
     */
    public Mvpd getCurrentMvpd() {
        // Returns null before initialize, as well as when no provider is set.
        return accessEnabler == null ? null : accessEnabler.getSelectedProvider();
    }

    public boolean isAuthenticated() {
        return accessEnabler != null && accessEnabler.isAuthenticated();
    }

    public boolean isLoggedIn() {
        // Gives the same answer as isAuthenticated, so it returns false before initialize.
        return isAuthenticated();
    }

    public boolean isMvpdAuthenticated() {
        return isAuthenticated();
    }

    public void login() {
        // Same as showProviderSelection, as is startMvpdLogin.
        showProviderSelection();
    }

    public void startMvpdLogin() {
        showProviderSelection();
    }

    /**
     * Asks the screen to let the user pick a provider; the pick comes back in onProviderSelected.
     * The list holds the provider the user signed in with last, if any.
     */
    public void showProviderSelection() {
        // Empty when no provider is set, and otherwise holds exactly one id.
        ArrayList<String> list = new ArrayList<>();
        Mvpd current = getCurrentMvpd();
        if (current != null) {
            list.add(current.getId());
        }
        if (callbacks != null) {
            callbacks.openMvpdProviderSelection(list);
        }
    }

    /**
     * A null provider means the picker or the provider's login page was left. Otherwise the
     * backend gives a registration code for this device, and the screen opens the provider's
     * sign-in page for it; the page leads to AccessEnabler.ADOBEPASS_REDIRECT_URL once the user has
     * signed in.
     */
    public void onProviderSelected(final Mvpd mvpd) {
        if (mvpd == null) {
            // Logged as an abandon with no provider name. The screen gets a false result, and the
            // selected provider is left as it was.
            analytics.trackEvent(MvpdEvents.abandon(null));
            if (callbacks != null) {
                callbacks.onMvpdAuthResult(false);
            }
            return;
        }
        // The provider is recorded before the code request, so getCurrentMvpd already returns it
        // during sign-in; nothing here clears it when the request fails.
        accessEnabler.setSelectedProvider(mvpd);
        final ThemeAPIModel api = application.getThemeModel().getThemeAPIModel();
        dal.getRegistrationCode(api.getMvpd_registrationCode(), application.generateDeviceId(), new ApiCallback<RegistrationCodeResponse>() {
            @Override
            public void onResponse(RegistrationCodeResponse response) {
                if (callbacks != null) {
                    // Each value is URL-encoded so that a space or & in the code, the id or the
                    // redirect cannot break the query. For example, the code "AB 12" becomes
                    // "AB%2012".
                    callbacks.openMvpdWebView(api.getMvpd_auth_screen_app() + "?code=" + Uri.encode(response.getCode())
                            + "&provider=" + Uri.encode(mvpd.getId()) + "&redirect=" + Uri.encode(AccessEnabler.ADOBEPASS_REDIRECT_URL));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The failure is labelled with the provider's display name.
                failed(mvpd.getDisplayName(), throwable);
            }
        });
    }

    /**
     * The provider's sign-in page reported success: the backend now gives this device its provider
     * token, which the data layer keeps and saves.
     */
    public void onMvpdLoginSuccess() {
        dal.getAuthToken(new ApiCallback<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                // The AccessEnabler's answer, not the token reply, decides the result; on success
                // the event names the current provider.
                boolean authenticated = accessEnabler.completeAuthentication();
                Mvpd mvpd = getCurrentMvpd();
                analytics.trackEvent(authenticated ? MvpdEvents.authenticate(mvpd.getDisplayName()) : MvpdEvents.authFail(null));
                if (callbacks != null) {
                    callbacks.onMvpdAuthResult(authenticated);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The screen gets onMvpdAuthFailed first and then a false result.
                failed(null, throwable);
                if (callbacks != null) {
                    callbacks.onMvpdAuthResult(false);
                }
            }
        });
    }

    /**
     * Authorizes the resource behind authUrl: a fresh provider token for this device goes to the
     * data layer, which sends it with the following requests, and the screen then loads the
     * content with it (onMvpdSelected).
     */
    public void startMvpdAuth(final String authUrl) {
        if (!isAuthenticated()) {
            // Without a finished sign-in no token is requested, and the screen gets authUrl itself
            // as the failure message.
            failed(authUrl, null);
            return;
        }
        dal.getAuthToken(new ApiCallback<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                if (callbacks != null) {
                    // onTokenReceived comes before onMvpdSelected; a null reply passes null as the
                    // token.
                    callbacks.onTokenReceived(authUrl);
                    callbacks.onMvpdSelected(response == null ? null : response.getSerializedToken());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                failed(authUrl, throwable);
            }
        });
    }

    private void failed(String label, Throwable throwable) {
        // The label feeds the analytics event and, when there is no throwable, the message. For
        // example, failed("Provider A", null) reports "Provider A", while a throwable's message
        // replaces the label even when that message is null.
        analytics.trackEvent(MvpdEvents.authFail(label));
        if (callbacks != null) {
            callbacks.onMvpdAuthFailed(throwable == null ? label : throwable.getMessage());
        }
    }

    /**
     * A brand that names its own provider accepts no other one.
     */
    public void checkMvpd(String mvpdId) {
        Mvpd mvpd = getCurrentMvpd();
        // A brand id "a" with current provider "b" blocks. A null brand id, no current provider,
        // or matching ids do nothing.
        if (mvpdId != null && mvpd != null && !mvpdId.equals(mvpd.getId()) && callbacks != null) {
            callbacks.onMvpdBlocked(null);
        }
    }

    public void logout() {
        // Read before logging out, so the event can still name the provider.
        Mvpd mvpd = getCurrentMvpd();
        if (accessEnabler != null) {
            accessEnabler.logout();
        }
        analytics.trackEvent(MvpdEvents.logOut(mvpd == null ? null : mvpd.getDisplayName()));
        // Clears the saved provider token; this needs initialize, because application is set
        // there.
        application.getDalToAppInterface().saveMvpdToken(null, null);
        if (callbacks != null) {
            callbacks.onLoggedOut();
        }
    }
}
