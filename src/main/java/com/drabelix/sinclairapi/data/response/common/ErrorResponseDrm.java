/*
 * Gson maps the body's errors array into nested Error and Meta objects. A caller reads
 * getErrors(), then each error's getMeta(), to reach the two fallback strings.
 */
package com.drabelix.sinclairapi.data.response.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of DRM validation. An error's meta may still carry the fallback streams (drmfail,
 * drmfailMP4) that play without DRM.
 */
public class ErrorResponseDrm {

    /**
     * Null, not empty, when the body has no errors key, so callers should check before iterating.
     */
    @SerializedName("errors")
    private List<Error> errors;

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {

        /**
         * Null for an error without a meta object, and then neither fallback is available.
         */
        @SerializedName("meta")
        private Meta meta;

        public Meta getMeta() {
            return meta;
        }

        public static class Meta {

            @SerializedName("drmfail")
            private String drmfail;

            /**
             * Filled independently of drmfail, so either may be null while the other is set.
             */
            @SerializedName("drmfailMP4")
            private String drmfailMP4;

            public String getDrmfail() {
                return drmfail;
            }

            public String getDrmfailMP4() {
                return drmfailMP4;
            }
        }
    }
}
