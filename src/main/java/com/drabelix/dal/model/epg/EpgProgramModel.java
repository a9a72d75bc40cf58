/*
 * Describes one scheduled program of a channel, with start and end dates, title, description,
 * episode entries and a list of page-layout categories. All fields are set and read through
 * accessors. getEpisodeId is the one derived value; it reduces the episode list to a single id.
 */
package com.drabelix.dal.model.epg;

import com.drabelix.dal.model.pagelayout.PageLayoutCategory;

import java.util.Date;
import java.util.List;

public class EpgProgramModel {
    private String channelId;
    private String description;
    private Date endTime;
    private List<EpgEpisodeNumModel> episodeModels;
    private boolean isLiveProgram;
    private Date startTime;
    /**
     * Holds PageLayoutCategory constants, which map to the OTT category strings through
     * PageLayoutCategory.valueFor.
     */
    private List<PageLayoutCategory> teaserCategory;
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * Only the first entry counts. With two entries, the value of index 0 is returned and index 1
     * is ignored. A null or empty list yields an empty string rather than null.
     */
    public String getEpisodeId() {
        if (episodeModels != null && episodeModels.size() > 0) {
            return episodeModels.get(0).getValue();
        }

        return "";
    }

    public List<EpgEpisodeNumModel> getEpisodeModels() {
        return episodeModels;
    }

    public Date getStartTime() {
        return startTime;
    }

    public List<PageLayoutCategory> getTeaserCategory() {
        return teaserCategory;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLiveProgram() {
        return isLiveProgram;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setEpisodeModels(List<EpgEpisodeNumModel> episodeModels) {
        this.episodeModels = episodeModels;
    }

    public void setLiveProgram(boolean liveProgram) {
        isLiveProgram = liveProgram;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTeaserCategory(List<PageLayoutCategory> teaserCategory) {
        this.teaserCategory = teaserCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
