/*
 * Gson fills both fields from the keys named in @SerializedName. A key missing from the JSON
 * leaves its getter returning null, so a caller must check each token before it replaces a stored
 * one.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.SerializedName;

/**
 * The new token pair given for a refresh token.
 */
public class FireBaseRefreshTokenResponse {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
