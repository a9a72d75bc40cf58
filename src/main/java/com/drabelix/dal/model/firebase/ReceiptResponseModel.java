/*
 * Immutable result built in one step by its constructor; the message is kept whether the receipt
 * was accepted or not, and nothing here checks it for null.
 */
package com.drabelix.dal.model.firebase;

/**
 * Whether a purchase receipt was accepted, with the backend's message.
 */
public class ReceiptResponseModel {

    private final boolean success;
    private final String message;

    public ReceiptResponseModel(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
