/*
 * An unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package com.drabelix.smartexoplayer.exception;

/**
 * Thrown when the player view is used in a way it does not support, such as a custom control UI
 * without a view of its own.
 */
public class SmartExoPlayerPlaybackException extends RuntimeException {

    public SmartExoPlayerPlaybackException(String message) {
        super(message);
    }
}
