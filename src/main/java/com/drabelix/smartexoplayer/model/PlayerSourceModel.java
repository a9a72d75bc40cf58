/*
 * Describes one media source to play: its URI, an optional extension override, an optional ad URL
 * and a list of side-loaded subtitle tracks. Subtitles are added one at a time through the chained
 * withSubtitles call, or the whole list is replaced with setSubtitles.
 */
package com.drabelix.smartexoplayer.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PlayerSourceModel {

    private String adUrl;
    private String extensionOverride;
    /**
     * Starts as an empty list rather than null, so withSubtitles can append right after either
     * constructor.
     */
    private List<SubtitlesModel> subtitles = new ArrayList<>();
    private Uri uri;

    public PlayerSourceModel() {}
    public PlayerSourceModel(Uri uri, String extensionOverride) {
        this.uri = uri;
        this.extensionOverride = extensionOverride;
    }

    public String            getAdUrl()             { return adUrl; }
    public String            getExtensionOverride() { return extensionOverride; }
    /**
     * Returns the stored list itself, so callers that add to it change this model.
     */
    public List<SubtitlesModel> getSubtitles()        { return subtitles; }
    public Uri               getUri()               { return uri; }

    public void setAdUrl(String adUrl)                             { this.adUrl = adUrl; }
    public void setExtensionOverride(String extensionOverride)     { this.extensionOverride = extensionOverride; }
    public void setSubtitles(List<SubtitlesModel> subtitles)       { this.subtitles = subtitles; }
    public void setUri(Uri uri)                                    { this.uri = uri; }

    /**
     * Appends one entry and returns this model; calling it twice with the same arguments adds two
     * entries.
     */
    public PlayerSourceModel withSubtitles(String language, String name, String mimeType, Uri uri) {
        SubtitlesModel subtitlesModel = new SubtitlesModel();
        subtitlesModel.setLanguage(language);
        subtitlesModel.setName(name);
        subtitlesModel.setMimeType(mimeType);
        subtitlesModel.setUri(uri);
        subtitles.add(subtitlesModel);
        return this;
    }
}
