/*
 * Stand-in for the Adobe Pass AccessEnabler SDK (TV-provider sign-in; not served by any registry).
 * A plain stand-in: no provider is contacted. It keeps which provider the user signed in with, in
 * the app's private preferences; the user is signed out until a provider sign-in is completed.
 */
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.adobepass.accessenabler.models.Mvpd;

public class AccessEnabler {
    /**
     * Where a provider's sign-in page sends the browser once the user has signed in.
     */
    public static final String ADOBEPASS_REDIRECT_URL = "adobepass://android.app";

    private final SharedPreferences state;
    private Mvpd pendingProvider;

    public AccessEnabler(Context context) {
        state = context.getSharedPreferences("accessenabler", Context.MODE_PRIVATE);
    }

    /** Starts a sign-in with the given provider; it completes with completeAuthentication(). */
    public void setSelectedProvider(Mvpd mvpd) {
        pendingProvider = mvpd;
    }

    /** Signs in with the provider picked last, if any. Returns whether the user is now signed in. */
    public boolean completeAuthentication() {
        if (pendingProvider == null) {
            return false;
        }
        // Any picked provider is stored as signed in without asking that provider, unlike Adobe
        // Pass, where the provider must confirm the user first.
        state.edit()
                .putString("id", pendingProvider.getId())
                .putString("name", pendingProvider.getDisplayName())
                .putString("logo", pendingProvider.getLogoUrl())
                .apply();
        pendingProvider = null;
        return true;
    }

    public boolean isAuthenticated() {
        return state.getString("id", null) != null;
    }

    /** The provider the user is signed in with, or null. */
    public Mvpd getSelectedProvider() {
        if (!isAuthenticated()) {
            return null;
        }
        return new Mvpd(state.getString("id", null), state.getString("name", null), state.getString("logo", null));
    }

    public void logout() {
        state.edit().clear().apply();
        pendingProvider = null;
    }
}
