/*
 * Purchase-verification body wrapping a nested Receipt, an offer id and a customer token; the
 * media token is set afterwards via setMvpdToken. The two constructors build the Receipt in
 * different shapes. One uses full store purchase details; the other uses only a receipt id and a
 * user id.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiptRequest {

    @Expose
    @SerializedName("receipt")
    public final Receipt receipt;

    @Expose
    @SerializedName("offerId")
    public final String offerID;

    @Expose
    @SerializedName("customerToken")
    public final String customerToken;

    @SerializedName("mvpdMediaToken")
    public String mvpdMediaToken;

    /**
     * Full form: passes the seven purchase fields to the matching Receipt constructor, which
     * leaves receiptId and userId null.
     */
    public ReceiptRequest(String orderId,
                          String packageName,
                          String productId,
                          long purchaseTime,
                          int purchaseState,
                          String developerPayload,
                          String purchaseToken,
                          String offerID,
                          String customerToken) {

        this.receipt = new Receipt(orderId,
                packageName,
                productId,
                purchaseTime,
                purchaseState,
                developerPayload,
                purchaseToken);

        this.offerID = offerID;
        this.customerToken = customerToken;
    }

    public void setMvpdToken(String mvpdToken) {
        mvpdMediaToken = mvpdToken;
    }

    /**
     * Short form for receipts known only by id: the Receipt gets receiptId and userId, and its
     * purchase fields fall back to null or zero.
     */
    public ReceiptRequest(String offerID, String receiptId, String userId, String customerToken) {
        this.receipt = new Receipt(receiptId, userId);
        this.offerID = offerID;
        this.customerToken = customerToken;
    }

    class Receipt {

        @Expose
        @SerializedName("orderId")
        public final String orderId;

        @Expose
        @SerializedName("packageName")
        public final String packageName;

        @Expose
        @SerializedName("productId")
        public final String productId;

        @Expose
        @SerializedName("purchaseTime")
        public final long purchaseTime;

        @Expose
        @SerializedName("purchaseState")
        public final int purchaseState;

        @Expose
        @SerializedName("developerPayload")
        public final String developerPayload;

        @Expose
        @SerializedName("purchaseToken")
        public final String purchaseToken;

        @SerializedName("receiptId")
        private String receiptId;

        @SerializedName("userId")
        private String userId;

        Receipt(String orderId,
                String packageName,
                String productId,
                long purchaseTime,
                int purchaseState,
                String developerPayload,
                String purchaseToken) {

            this.orderId = orderId;
            this.packageName = packageName;
            this.productId = productId;
            this.purchaseTime = purchaseTime;
            this.purchaseState = purchaseState;
            this.developerPayload = developerPayload;
            this.purchaseToken = purchaseToken;
        }

        /**
         * The primitives purchaseTime and purchaseState cannot be null, so they serialize as 0
         * here. For example, receiptId r1 and userId u1 give purchaseTime 0, purchaseState 0,
         * receiptId r1 and userId u1, with the null strings omitted under Gson's defaults.
         */
        Receipt(String receiptId, String userId) {
            this.receiptId = receiptId;
            this.userId = userId;
            this.orderId = null;
            this.packageName = null;
            this.productId = null;
            this.purchaseTime = 0;
            this.purchaseState = 0;
            this.developerPayload = null;
            this.purchaseToken = null;
        }
    }
}
