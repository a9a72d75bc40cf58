/*
 * One Gson-read shape covers both outcomes of the account calls. On success the account fields and
 * token pair are filled and code and message stay null. On an error the reverse holds. A caller
 * tells the two cases apart by which fields are set, not by a status flag in this class.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Firebase account calls. On success it holds the account and its tokens; an error
 * (sent in the error body) holds a code such as "auth/wrong-password" and a message instead.
 */
public class FireBaseResponse {

    @SerializedName("uid")
    private String uid;

    @SerializedName("email")
    private String email;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Null on success. On an error it carries the code the caller switches on to choose a text.
     */
    @SerializedName("code")
    private String code;

    /**
     * The error text as sent. It is null whenever code is null.
     */
    @SerializedName("message")
    private String message;

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
