/*
 * Holds one process-wide session token that renews itself when it is read after expiry. getToken
 * makes a new token (seed plus a random int) when none is set or the expiry has passed. setToken
 * stores a token and stamps its expiry from the current timeout, so changes to the seed or timeout
 * only affect tokens made afterwards.
 */
package com.welnovio.tceverywhere.global;

import java.security.SecureRandom;

public class SessionToken {
    private final static SessionToken instance = new SessionToken();

    private String renewToken = null;
    private long expiryMillis = 0;
    private int timeoutSeconds = 3 * 60 * 60;
    private String tokenSeed = "";

    private SessionToken() {
    }

    private void renewToken() {
        setToken(tokenSeed + new SecureRandom().nextInt());
    }

    public static SessionToken getInstance() {
        return instance;
    }

    public String getToken(){
        if(renewToken == null || System.currentTimeMillis() > expiryMillis){
            renewToken();
        }

        return renewToken;
    }

    public void clearToken(){
        this.renewToken = null;
    }

    public void setTimeoutMinutes(String timeoutMins){
        if(timeoutMins != null && timeoutMins.length() > 0) {
            this.timeoutSeconds = Integer.valueOf(timeoutMins) * 60;
        }
    }

    public void setTokenSeed(String seed){
        this.tokenSeed = seed;
    }

    public void setToken(String newToken){
        this.renewToken = newToken;
        // The timeout is in seconds and is scaled to milliseconds; the default 3 * 60 * 60 =
        // 10,800 s gives an expiry 10,800,000 ms after now.
        this.expiryMillis = System.currentTimeMillis() + (timeoutSeconds * 1000);
    }
}
