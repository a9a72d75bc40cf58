/*
 * JSON-RPC-style envelope made of method, protocol-version and id strings plus a Params object,
 * all final and set in the constructor. Params holds a publisher token and either a nested
 * CustomerData or a bare customer email, depending on which constructor built it.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElraraServiceRequest {

    @Expose
    @SerializedName("method")
    public final String method;

    @Expose
    @SerializedName("jsonrpc")
    public final String jsonrpc;

    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("params")
    public final Params params;

    public ElraraServiceRequest(String method, String jsonrpc, String id, Params params) {
        this.method = method;
        this.jsonrpc = jsonrpc;
        this.id = id;
        this.params = params;
    }

    /**
     * The two constructors exclude each other: each sets one of customerData or customerEmail and
     * nulls the other. With Gson's default null handling, only the chosen one appears in the JSON.
     */
    public static class Params {

        @Expose
        @SerializedName("publisherToken")
        public final String publisherToken;

        @Expose
        @SerializedName("customerData")
        public final CustomerData customerData;

        @Expose
        @SerializedName("customerEmail")
        public final String customerEmail;

        public Params(String publisherToken, CustomerData customerData) {
            this.publisherToken = publisherToken;
            this.customerData = customerData;
            this.customerEmail = null;
        }

        public Params(String publisherToken, String customerEmail) {
            this.publisherToken = publisherToken;
            this.customerData = null;
            this.customerEmail = customerEmail;
        }

    }

    /**
     * Customer profile nested under customerData. Its locale, country and currency keys match
     * those sent by ElraraMiddlewareRegRequest.
     */
    public static class CustomerData {
        @Expose
        @SerializedName("email")
        public final String email;

        @Expose
        @SerializedName("locale")
        public final String locale;

        @Expose
        @SerializedName("country")
        public final String country;

        @Expose
        @SerializedName("currency")
        public final String currency;

        public CustomerData(String email, String locale, String country, String currency) {
            this.email = email;
            this.locale = locale;
            this.country = country;
            this.currency = currency;
        }
    }
}
