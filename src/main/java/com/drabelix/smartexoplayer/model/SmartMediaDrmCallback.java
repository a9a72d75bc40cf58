package com.drabelix.smartexoplayer.model;

import java.util.UUID;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

/**
 * Key and provisioning callback with editable request headers; the header methods only affect key
 * requests.
 */
public interface SmartMediaDrmCallback extends MediaDrmCallback {

    /**
     * Clears all headers from the key request.
     */
    void clearAllKeyRequestProperties();

    /**
     * Clears a header from the key request.
     *
     * @param name
     *            The name of the header field.
     */
    void clearKeyRequestProperty(String name);

    /**
     * Executes the key request.
     *
     * @param uuid
     *            The UUID of the content protection scheme.
     * @param request
     *            The request to be executed.
     * @return The response to the request.
     * @throws MediaDrmCallbackException If an error occurred executing the request.
     */
    @Override
    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
            throws MediaDrmCallbackException;

    /**
     * Executes the provisioning request.
     *
     * @param uuid
     *            The UUID of the content protection scheme.
     * @param request
     *            The request to be executed.
     * @return The response to the request.
     * @throws MediaDrmCallbackException If an error occurred executing the request.
     */
    @Override
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException;

    /**
     * Overwrites a header in the key request.
     *
     * @param name
     *            The name of the header field.
     * @param value
     *            The value of the field.
     */
    void setKeyRequestProperty(String name, String value);

}
