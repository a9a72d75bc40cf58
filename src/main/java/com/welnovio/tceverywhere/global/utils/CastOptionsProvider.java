/*
 * Configures Cast by adding CastImagePicker to the media options and resolving the receiver
 * application id from a string resource, falling back to a fixed id.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.drabelix.androidcore.chromecast.SmartOptionsProvider;

public class CastOptionsProvider extends SmartOptionsProvider {
    @Override
    protected CastMediaOptions.Builder applyCustomOptions(CastMediaOptions.Builder builder) {
        return builder.setImagePicker(new CastImagePicker());
    }

    @Override
    protected String getApplicationId(Context context) {
        String appId = null;
        try {
            // A lookup by name returns 0 when no such resource exists, and then the fallback below
            // is used.
            int stringId = context.getResources().getIdentifier("chromecast_app_id", "string", context.getPackageName());

            if (stringId != 0) {
                appId = context.getResources().getString(stringId);
            }
        } catch (Resources.NotFoundException ignored) { }

        // An empty resource string is treated the same as a missing one.
        if (appId == null || appId.isEmpty()) {
            appId = "CC1AD845";
        }

        return appId;
    }
}
