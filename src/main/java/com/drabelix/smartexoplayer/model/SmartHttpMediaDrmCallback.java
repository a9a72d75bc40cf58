/*
 * Adapts ExoPlayer's HttpMediaDrmCallback to the SmartMediaDrmCallback type by forwarding every
 * call, unchanged, to one wrapped instance built in the constructor. Header changes made through
 * the set and clear methods are held by that instance and apply to key requests sent after them. A
 * failed license or provisioning request reaches the caller as the MediaDrmCallbackException
 * thrown by the wrapped callback, with nothing caught or retried here.
 */
package com.drabelix.smartexoplayer.model;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.UUID;

/**
 * The default DRM callback: key and provisioning requests go over HTTP to the license server
 * (ExoPlayer's HttpMediaDrmCallback), with editable key request headers.
 */
public class SmartHttpMediaDrmCallback implements SmartMediaDrmCallback {

    /**
     * This is the only state: it holds the license URL settings, the data source factory and the
     * current key request headers, and all five methods delegate to it.
     */
    private final HttpMediaDrmCallback callback;

    /**
     * @param defaultLicenseUrl The license server URL, used when a key request carries none.
     * @param forceDefaultLicenseUrl Whether to use defaultLicenseUrl even when a key request
     *     carries a URL.
     * @param dataSourceFactory The HTTP data source factory for the requests.
     */
    public SmartHttpMediaDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory dataSourceFactory) {
        callback = new HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl, dataSourceFactory);
    }

    @Override
    public void clearAllKeyRequestProperties() {
        // Removes every header added through setKeyRequestProperty, so later key requests carry
        // none of them.
        callback.clearAllKeyRequestProperties();
    }

    @Override
    public void clearKeyRequestProperty(String name) {
        callback.clearKeyRequestProperty(name);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        return callback.executeKeyRequest(uuid, request);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return callback.executeProvisionRequest(uuid, request);
    }

    @Override
    public void setKeyRequestProperty(String name, String value) {
        callback.setKeyRequestProperty(name, value);
    }
}
