/*
 * Mutable holder filled through setters for any account call, with no checks of its own; the same
 * object carries either the account and its tokens or an error, so a field the answer did not fill
 * stays null.
 */
package com.drabelix.dal.model.firebase;

/**
 * Answer of an account call (sign-in, sign-up, token refresh or check, password reset): the
 * account and its tokens, or an error code such as "auth/wrong-password" with its message. An
 * error also arrives here, so callers look at the code and the HTTP code.
 */
public class FireBaseResponseModel {

    private String uid;
    private String email;
    private String accessToken;
    private String refreshToken;
    /**
     * Null on success; a caller tells success from failure by this and by httpCode, not by the
     * token fields alone.
     */
    private String code;
    private String message;
    /**
     * An int, so an answer whose HTTP code was never set reads as 0 rather than null.
     */
    private int httpCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
