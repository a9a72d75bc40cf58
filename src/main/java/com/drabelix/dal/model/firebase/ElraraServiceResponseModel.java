/*
 * Mutable holder for the answer of a subscription call, filled through its setters and read
 * through its getters; which fields mean anything depends on isSuccess, so read the token and the
 * access flag only on success and the code and message otherwise.
 */
package com.drabelix.dal.model.firebase;

/**
 * Answer of a subscription (Elrara) call: on success its token and whether access is granted, on
 * an error the error's code (e.g. 1104, customer not registered) and message.
 */
public class ElraraServiceResponseModel {

    private boolean success;
    private String token;
    /**
     * Defaults to false, so an answer that never sets it denies access.
     */
    private boolean accessGranted;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public boolean isAccessGranted() {
        return accessGranted;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccessGranted(boolean accessGranted) {
        this.accessGranted = accessGranted;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
