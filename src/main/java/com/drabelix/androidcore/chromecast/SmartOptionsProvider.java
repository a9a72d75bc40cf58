/*
 * Supplies the Cast options the framework reads at startup. Subclasses give the receiver id and
 * may adjust the media options. Both the media notification and the expanded controller are set to
 * open ExpandedControlsActivity.
 */
package com.drabelix.androidcore.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public abstract class SmartOptionsProvider implements OptionsProvider {

    /**
     * Receives a builder already set with the notification and expanded controller, and must
     * return a builder, since build is called on the result.
     */
    protected abstract CastMediaOptions.Builder applyCustomOptions(CastMediaOptions.Builder builder);

    /**
     * The receiver application id the Cast framework will connect to.
     */
    protected abstract String getApplicationId(Context context);

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null declares no extra session providers.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // Tapping the media notification opens ExpandedControlsActivity.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        CastMediaOptions castMediaOptions = applyCustomOptions(
                new CastMediaOptions.Builder()
                        .setNotificationOptions(notificationOptions)
                        .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
        )
                .build();
        return new CastOptions.Builder()
                .setReceiverApplicationId(getApplicationId(context))
                .setCastMediaOptions(castMediaOptions)
                .build();
    }
}
