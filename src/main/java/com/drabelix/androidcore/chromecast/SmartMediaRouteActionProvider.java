/*
 * Action provider that makes the menu use SmartMediaRouteButton instead of the stock route button.
 */
package com.drabelix.androidcore.chromecast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;

public class SmartMediaRouteActionProvider extends MediaRouteActionProvider {

    public SmartMediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public androidx.mediarouter.app.MediaRouteButton onCreateMediaRouteButton() {
        // Called by the provider when it creates its button view.
        return new SmartMediaRouteButton(getContext());
    }
}
