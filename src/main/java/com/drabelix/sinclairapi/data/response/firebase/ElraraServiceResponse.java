/*
 * Models a JSON-RPC style reply with id and version text plus a result, holding a token and an
 * access flag, and an error, holding a code, a message and an empty data object.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElraraServiceResponse {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("jsonrpc")
    @Expose
    public String jsonrpc;

    @SerializedName("result")
    @Expose
    public Result result;

    @SerializedName("error")
    @Expose
    public Error error;

    public class Error{

        @SerializedName("code")
        @Expose
        public int code;

        @SerializedName("message")
        @Expose
        public String mesage;

        @SerializedName("data")
        @Expose
        public Data data;
    }

    public class Result {

        @SerializedName("token")
        @Expose
        public String token;

        /**
         * A primitive, so a reply without accessGranted reads as false rather than null.
         */
        @SerializedName("accessGranted")
        @Expose
        public boolean accessGranted;
    }

    public class Data{

    }
}
