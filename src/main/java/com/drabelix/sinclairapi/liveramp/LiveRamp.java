/*
 * Declares the collector call. realm is passed where LiveRampService expects its @Url.
 */
package com.drabelix.sinclairapi.liveramp;

import com.drabelix.sinclairapi.data.request.liveramp.LiveRampRequest;

import retrofit2.Call;

/**
 * Sends the device identity to the LiveRamp collector at realm; type names the kind of data.
 */
public interface LiveRamp {
    Call<Void> sendDataToLiveRamp(String realm, String type, LiveRampRequest request);
}
