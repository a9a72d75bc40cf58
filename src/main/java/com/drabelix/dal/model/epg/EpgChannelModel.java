/*
 * Describes one EPG channel: its id, title, image URL and a list of restriction models.
 * hasPlusLabel derives a flag from that list, and the same check exists on ChannelStatusModel.
 */
package com.drabelix.dal.model.epg;

import com.drabelix.dal.model.teaser.TeaserRestrictionModel;

import java.util.List;

public class EpgChannelModel {
    private String channelId;
    private String imageUrl;
    private List<TeaserRestrictionModel> restrictionModels;
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<TeaserRestrictionModel> getRestrictionModels() {
        return restrictionModels;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns true as soon as any restriction reports isPlusRestriction. A null list and an empty
     * list both give false, so callers need no null check before asking.
     */
    public boolean hasPlusLabel() {
        if (getRestrictionModels() != null) {
            for (TeaserRestrictionModel restriction : getRestrictionModels()) {
                if (restriction.isPlusRestriction()) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRestrictionModels(List<TeaserRestrictionModel> restrictionModels) {
        this.restrictionModels = restrictionModels;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
