package com.drabelix.sinclairapi.data.response.theme;

import com.google.gson.annotations.SerializedName;

public class ThemeResponse {

    /**
     * Null when the JSON has no "checksum" key; no check is made against the contents.
     */
    private String checksum;

    /**
     * The JSON key is "API" in capitals; the other two fields match their JSON keys by name.
     */
    @SerializedName("API")
    private ThemeAPI themeAPI;

    private String version;

    private ConfigTexts configTexts = new ConfigTexts();

    /**
     * Retrieve the checksum for this theme.
     *
     * @return the <code>String</code> checksum of this theme.
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * Retrieve the API object portion of this theme.
     *
     * @return a <code>ThemeAPI</code> object.
     */
    public ThemeAPI getThemeAPI() {
        return themeAPI;
    }

    /**
     * Retrieve the version string for this theme.
     *
     * @return a version <code>String</code> describing this theme.
     */
    public String getVersion() {
        return version;
    }

    public ConfigTexts getConfigTexts() {
        return configTexts;
    }
}
