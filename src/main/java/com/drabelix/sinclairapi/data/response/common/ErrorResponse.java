/*
 * Gson fills errorCode from the body's errorCode key.
 */
package com.drabelix.sinclairapi.data.response.common;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the content calls. The code tells the app what to do: 1000 the session is no
 * longer valid, 1500 the Firebase token must be refreshed, 1600 the MVPD token must be refreshed.
 */
public class ErrorResponse {

    /**
     * A primitive int, so a body without the key yields 0, which matches none of the listed codes.
     */
    @SerializedName("errorCode")
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
