/*
 * Gson reads the options array into Option objects, each holding an offer id, display texts, a
 * price string and a period. Every value is kept as the string sent. Nothing here parses the price
 * or the period into numbers or durations, so any maths on them needs its own parsing.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subscription offers open to the user. The offerId goes back in the purchase receipt.
 */
public class PurchaseOptionsResponse {

    /**
     * Null when the key is absent. An empty array gives an empty list.
     */
    @SerializedName("options")
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {

        /**
         * The key that names the chosen option to the server, so it must be passed on unchanged.
         */
        @SerializedName("offerId")
        private String offerId;

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        /**
         * The price as shown, with its currency, e.g. "$4.99".
         */
        @SerializedName("price")
        private String price;

        /**
         * The raw string from the JSON. Its format is whatever the server sends.
         */
        @SerializedName("period")
        private String period;

        public String getOfferId() {
            return offerId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getPeriod() {
            return period;
        }
    }
}
