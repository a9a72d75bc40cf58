/*
 * A plain mutable holder with no checks: every field starts null and each setter stores exactly
 * what it is given. The key request map is kept by reference, not copied, so later changes to the
 * caller's map show through here.
 */
package com.drabelix.smartexoplayer.model;

import java.util.Map;
import java.util.UUID;

/**
 * DRM settings of a playback: the scheme (e.g. Widevine's UUID), the license server URL, extra key
 * request headers, and optionally a callback that replaces the default HTTP license requests.
 */
public class DrmConfiguration {

    private UUID drmSchemeUuid;
    private String drmLicenseUrl;
    private Map<String, String> keyRequestProperties;
    /**
     * Read only through getMediaDrmCallback and null until something assigns it.
     */
    private SmartMediaDrmCallback mediaDrmCallback;

    public UUID getDrmSchemeUuid() {
        return drmSchemeUuid;
    }

    public void setDrmSchemeUuid(UUID drmSchemeUuid) {
        this.drmSchemeUuid = drmSchemeUuid;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public void setDrmLicenseUrl(String drmLicenseUrl) {
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public Map<String, String> getKeyRequestProperties() {
        return keyRequestProperties;
    }

    public void setKeyRequestProperties(Map<String, String> keyRequestProperties) {
        this.keyRequestProperties = keyRequestProperties;
    }

    public SmartMediaDrmCallback getMediaDrmCallback() {
        return mediaDrmCallback;
    }
}
