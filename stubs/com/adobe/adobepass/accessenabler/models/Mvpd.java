/*
 * Stand-in for the Adobe Pass AccessEnabler SDK's TV-provider model (the SDK is not served by any
 * registry). Only the members the app calls.
 */
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

/**
 * A TV provider (MVPD) the user can sign in with. It travels between screens as an intent extra.
 */
public class Mvpd implements Serializable {
    private final String id;
    private final String displayName;
    private final String logoUrl;

    public Mvpd(String id, String displayName, String logoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.logoUrl = logoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
