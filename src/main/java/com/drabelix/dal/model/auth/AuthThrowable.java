/*
 * Extends Throwable directly, so it is neither an Exception nor an Error.
 */
package com.drabelix.dal.model.auth;

/**
 * A refused TV provider (MVPD) token request; the message is the details the auth service gave.
 */
public class AuthThrowable extends Throwable {

    public AuthThrowable(String details) {
        super(details);
    }
}
