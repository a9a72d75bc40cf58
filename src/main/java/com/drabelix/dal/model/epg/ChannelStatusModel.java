/*
 * Carries the live-playback state of one channel: three flags, two restriction lists, a status
 * object and three URLs, each stored and read through plain accessors. Two checks derive answers
 * from the stored fields: hasPlusLabel scans the restrictions list, and hasPreview combines the
 * status state with the url. Neither check caches anything, so both reflect whatever the setters
 * last stored.
 */
package com.drabelix.dal.model.epg;

import com.drabelix.dal.model.teaser.TeaserRestrictionModel;
import com.drabelix.dal.model.teaser.TeaserStatusModel;

import java.util.List;

public class ChannelStatusModel {
    private boolean isLive;
    private boolean isLiveProgram;
    private boolean isOverride;
    private List<TeaserRestrictionModel> restrictions;
    private List<TeaserRestrictionModel> sinclairRestrictions;
    private TeaserStatusModel status;
    private String thumbURL;
    private String url;
    private String urlDai;

    public List<TeaserRestrictionModel> getRestrictions() {
        return restrictions;
    }

    public List<TeaserRestrictionModel> getSinclairRestrictions() {
        return sinclairRestrictions;
    }

    public TeaserStatusModel getStatus() {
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

    /**
     * Stops at the first restriction whose isPlusRestriction is true. A null or empty restrictions
     * list gives false, and sinclairRestrictions is never consulted here.
     */
    public boolean hasPlusLabel() {
        if (getRestrictions() != null) {
            for (TeaserRestrictionModel restriction : getRestrictions()) {
                if (restriction.isPlusRestriction()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The state match is exact and case-sensitive, so a state of "Blocked" gives false. A blocked
     * status with a null or empty url also reports no preview.
     */
    public boolean hasPreview() {
        return getStatus() != null && getStatus().getState().equals("blocked") && getUrl() != null && !getUrl().isEmpty();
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

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setLiveProgram(boolean liveProgram) {
        isLiveProgram = liveProgram;
    }

    public void setOverride(boolean override) {
        isOverride = override;
    }

    public void setRestrictions(List<TeaserRestrictionModel> restrictions) {
        this.restrictions = restrictions;
    }

    public void setSinclairRestrictions(List<TeaserRestrictionModel> sinclairRestrictions) {
        this.sinclairRestrictions = sinclairRestrictions;
    }

    public void setStatus(TeaserStatusModel status) {
        this.status = status;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlDai(String urlDai) {
        this.urlDai = urlDai;
    }
}
