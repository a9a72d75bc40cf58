/*
 * Reads the device's advertising ID and limit-ad-tracking setting on a background thread and
 * passes both to a listener. The listener is called once per fetch, from that background thread.
 * On failure it still gets a null ID and tracking limited.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdFetcher {
    private Context context;
    private AdvertisingIdListener listener;

    public AdvertisingIdFetcher(Context context, AdvertisingIdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs the Play Services lookup through AsyncTask's shared executor, because the lookup blocks
     * and cannot run on the main thread.
     */
    public void fetchAdvertisingId() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String advertisingId = null;
                // Starts as limited, so a failed or empty lookup reports tracking limited rather
                // than allowed.
                boolean isLimitAdTrackingEnabled = true;
                try {
                    final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo != null) {
                        advertisingId = adInfo.getId();
                        isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                    }
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                // Called outside the try, so the listener fires even when the lookup throws.
                listener.onAdvertisingIdFetched(advertisingId, isLimitAdTrackingEnabled);
            }
        });

    }

    public interface AdvertisingIdListener {
        void onAdvertisingIdFetched(String advertisingId, boolean isLimitAdTrackingEnabled);
    }
}
