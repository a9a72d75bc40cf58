/*
 * Gson maps the providers array to Provider objects, each holding an id, a display name, an image
 * URL and two flags. The list keeps the JSON order. This class does no sorting by favourite and no
 * filtering by enabled, so both rules are left to whoever builds the screen from it.
 */
package com.drabelix.sinclairapi.data.response.firebase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The TV providers (MVPDs) a user can sign in with. Favourites are shown first; a provider that
 * is not enabled is shown but cannot be picked.
 */
public class MvpdProviderResponse {

    /**
     * Null when the JSON has no providers key. An empty array gives an empty list.
     */
    @SerializedName("providers")
    private List<Provider> providers;

    public List<Provider> getProviders() {
        return providers;
    }

    public static class Provider {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("imageUrl")
        private String imageUrl;

        /**
         * Reads as false when the key is missing, so such a provider counts as not selectable.
         */
        @SerializedName("enabled")
        private boolean enabled;

        /**
         * Also false when the key is missing, which leaves the provider out of the favourites.
         */
        @SerializedName("favorite")
        private boolean favorite;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isFavorite() {
            return favorite;
        }
    }
}
