/*
 * Sends playback report events as JSON POSTs to a URL chosen per call, through a private Retrofit
 * client built in the constructor. sendEvent returns at once and checks the result on a background
 * callback, so callers never see the outcome.
 */
package com.drabelix.sinclairapi.tlr;

import android.text.TextUtils;
import android.util.Log;

import com.drabelix.sinclairapi.data.request.tlr.TitleLevelReportingRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends title-level playback reports (play, pause) as JSON to the report URL of the config. It
 * has its own Retrofit client and is made once, through Koin. Reports are fire and forget: a
 * failure is only logged, and nothing is sent while no report URL is known.
 */
public class TitleLevelReportingApiManager {

    /**
     * Logcat tag shared by all of this class's messages.
     */
    private static final String TAG = "TitleLevelReporting";

    /**
     * Call<Void> discards the response body, so only the status code matters. The interface is
     * package-private, so only this class builds it.
     */
    interface TitleLevelReportingService {
        @POST
        Call<Void> sendEvent(@Url String url, @Body TitleLevelReportingRequest request);
    }

    /**
     * Built once in the constructor and reused for every report.
     */
    private final TitleLevelReportingService service;

    /**
     * Retrofit.Builder needs some base URL before build() succeeds. Gson serializes the
     * TitleLevelReportingRequest body.
     */
    public TitleLevelReportingApiManager() {
        // Callers pass full URLs, so the base URL is never used.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost:5010")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TitleLevelReportingService.class);
    }

    /**
     * Fire-and-forget: returns right away, and the outcome only reaches the log.
     */
    public void sendEvent(String url, TitleLevelReportingRequest request) {
        // TextUtils.isEmpty treats both null and "" as missing. The request must still be
        // non-null, because its event type is read for the log line.
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "No report URL, " + request.getEventType() + " not sent");
            return;
        }
        // enqueue runs the POST asynchronously, and Retrofit delivers the callbacks on Android's
        // main thread.
        service.sendEvent(url, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // HTTP error statuses arrive here, not in onFailure. Only the code is logged and
                // nothing is retried.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Report refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Network or serialization failures end up here. The event is dropped.
                Log.e(TAG, "Report failed: " + t.getMessage());
            }
        });
    }
}
