package com.drabelix.sinclairapi.data.response.firebase;

import n.b.c.y.a;
import n.b.c.y.c;

/**
 * Immutable: both fields are final and set only through the constructor.
 */
public class ReceiptResponse {
    @c("received")
    @a
    public final boolean isSuccess;

    @c("message")
    @a
    public final String message;

    public ReceiptResponse(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
}
