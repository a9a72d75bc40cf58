/*
 * Reads the device's ANDROID_ID string from secure settings.
 */
package com.welnovio.tceverywhere.global.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
    /**
     * The lint check against reading hardware identifiers is suppressed for this read.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
