package com.drabelix.sinclairapi.data.response.firebase;

import n.b.c.y.a;
import n.b.c.y.c;

public class ElraraServiceResponse {

    @c("id")
    @a
    public String id;

    @c("jsonrpc")
    @a
    public String jsonrpc;

    @c("result")
    @a
    public Result result;

    @c("error")
    @a
    public Error error;

    /**
     * Error and result are separate fields, and nothing here enforces that only one is set.
     */
    public class Error{

        @c("code")
        @a
        public int code;

        @c("message")
        @a
        public String mesage;

        @c("data")
        @a
        public Data data;
    }

    public class Result {

        @c("token")
        @a
        public String token;

        /**
         * A primitive, so an absent value reads as false rather than null.
         */
        @c("accessGranted")
        @a
        public boolean accessGranted;
    }

    public class Data{

    }
}
