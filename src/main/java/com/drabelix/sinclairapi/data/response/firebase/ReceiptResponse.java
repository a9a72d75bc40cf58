/*
 * Immutable receipt reply with a success flag and a message, filled either by Gson or by the
 * constructor.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiptResponse {
    /**
     * The JSON key is received, not isSuccess.
     */
    @SerializedName("received")
    @Expose
    public final boolean isSuccess;

    @SerializedName("message")
    @Expose
    public final String message;

    public ReceiptResponse(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
}
