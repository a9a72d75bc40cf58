/*
 * A plain mutable holder with no checks: all four fields start null and the setters store their
 * values as given, so readers must handle a missing URI or MIME type.
 */
package com.drabelix.smartexoplayer.model;

import android.net.Uri;

/**
 * One side-loaded subtitle file of a source: its language, display name, MIME type and URI.
 */
public class SubtitlesModel {

    private String language;
    private String name;
    private String mimeType;
    private Uri uri;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
