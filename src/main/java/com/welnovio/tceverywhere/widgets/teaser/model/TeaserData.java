/*
 * Serializable holder of a teaser's attribution, summary, title, published value and thumbnails.
 * TeaserConverter fills it through setters, and binding models such as HeroTeaserViewModel read it
 * back through getters. The thumbnail list is kept by reference exactly as given.
 */
package com.welnovio.tceverywhere.widgets.teaser.model;

import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.io.Serializable;
import java.util.List;

public class TeaserData implements Serializable {
    private String attribution;
    private String summary;
    private List<TeaserThumbnail> teaserThumbnails;
    private String title;
    /**
     * Kept as the raw string; HeroTeaserViewModel takes its first four characters as the year.
     */
    private String published;

    public String getAttribution() {
        return attribution;
    }

    public String getSummary() {
        return summary;
    }

    public List<TeaserThumbnail> getTeaserThumbnails() {
        return teaserThumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getPublished() {
        return published;
    }

    public void setAspectRatio(float aspectRatio) {
    }

    public void setRank(int tRank) {
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeaserThumbnails(List<TeaserThumbnail> teaserThumbnails) {
        this.teaserThumbnails = teaserThumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublished(String published) {
        this.published = published;
    }
}
