package com.drabelix.smartexoplayer.model;

import java.util.UUID;

import n.b.a.b.v1.b0;
import n.b.a.b.v1.g0;
import n.b.a.b.v1.h0;

/**
 * Key and provisioning callback with editable request headers; the header methods only affect key
 * requests.
 */
public interface SmartMediaDrmCallback extends g0 {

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
     * @throws h0 If an error occurred executing the request.
     */
    @Override
    byte[] executeKeyRequest(UUID uuid, b0.b request)
            throws h0;

    /**
     * Executes the provisioning request.
     *
     * @param uuid
     *            The UUID of the content protection scheme.
     * @param request
     *            The request to be executed.
     * @return The response to the request.
     * @throws h0 If an error occurred executing the request.
     */
    @Override
    byte[] executeProvisionRequest(UUID uuid, b0.e request)
            throws h0;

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
