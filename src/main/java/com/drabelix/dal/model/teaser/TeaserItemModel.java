/*
 * Mutable view data for one tile, filled through setters and read by getters; labels are the one
 * field that accumulates, because addLabelType appends to a list created with the object, while
 * every other field is replaced outright by its setter.
 */
package com.drabelix.dal.model.teaser;

import java.util.ArrayList;
import java.util.List;

/**
 * What a teaser tile shows: title, thumbnails, duration, attribution and its labels ("OTTLive",
 * "OTTPlus") in the order they were added.
 */
public class TeaserItemModel {

    private String id;
    private String title;
    private String subtitle;
    private String streamUrl;
    private String attribution;
    private int duration;
    /**
     * Both visibility fields are plain ints passed on as given and default to 0, which equals
     * View.VISIBLE if they carry Android view visibility values.
     */
    private int subtitleVisibility;
    private int labelVisibility;
    private List<TeaserThumbnail> teaserThumbnails;
    /**
     * Final and created with the object, so it is never null; with no setter and no clearing, a
     * reused item keeps labels added earlier, and adding a label twice stores it twice.
     */
    private final List<String> labelTypes = new ArrayList<>();

    public void addLabelType(String labelType) {
        labelTypes.add(labelType);
    }

    public String getAttribution() {
        return attribution;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getLabelTypes() {
        // Returns the live list, so a caller can also add to or clear it directly.
        return labelTypes;
    }

    public int getLabelVisibility() {
        return labelVisibility;
    }

    public List<TeaserThumbnail> getTeaserThumbnails() {
        return teaserThumbnails;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtitleVisibility() {
        return subtitleVisibility;
    }

    public String getTitle() {
        return title;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelVisibility(int labelVisibility) {
        this.labelVisibility = labelVisibility;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleVisibility(int subtitleVisibility) {
        this.subtitleVisibility = subtitleVisibility;
    }

    public void setTeaserThumbnails(List<TeaserThumbnail> teaserThumbnails) {
        this.teaserThumbnails = teaserThumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
