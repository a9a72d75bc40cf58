/*
 * Describes a channel's current status as Gson reads it. Plain fields such as url, isLive and
 * thumbURL map by their own names, while namespaced keys like "sinclair:url", "media:status" and
 * the two restriction lists need @SerializedName. There are only getters, so values come solely
 * from deserialization.
 */
package com.drabelix.sinclairapi.data.response.epg;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChannelStatusResponse {

    private String url;


    @SerializedName("sinclair:url")
    private String urlDai;

    /**
     * No annotation renames these, so the JSON keys must literally be isLive, isLiveProgram and
     * isOverride, and a missing key leaves the value false.
     */
    private boolean isLive;
    private boolean isLiveProgram;
    private boolean isOverride;
    private String thumbURL;

    @SerializedName("media:status")
    private ParsedComponent.ParsedItem.Status status;

    @SerializedName("media:restriction")
    private List<ParsedComponent.Content.Restriction> restriction;

    @SerializedName("sinclair:restriction")
    private List<ParsedComponent.Content.Restriction> sinclairRestriction;

    public List<ParsedComponent.Content.Restriction> getRestriction() {
        return restriction;
    }

    public List<ParsedComponent.Content.Restriction> getSinclairRestriction() {
        return sinclairRestriction;
    }

    public ParsedComponent.ParsedItem.Status getStatus() {
        return status;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlDai() {
        return urlDai;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isLiveProgram() {
        return isLiveProgram;
    }

    public boolean isOverride() {
        return isOverride;
    }
}
