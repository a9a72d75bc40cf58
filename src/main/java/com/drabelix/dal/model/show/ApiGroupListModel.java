/*
 * Mutable holder filled through setters: seasonId ties a group to a season and stays null unless
 * set, and the teaser list is stored and returned as given, so changes through getTeasers reach
 * every holder of the group.
 */
package com.drabelix.dal.model.show;

import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of teasers on a show page: the episodes of one row of a season, or a list row
 * such as "You may also like". Serializable, as it is handed to the category screen in a bundle.
 */
public class ApiGroupListModel implements Serializable {

    private String seasonId;
    private String uuid;
    private String title;
    /**
     * The teasers are serialized with the group, so a group handed on in a bundle carries them
     * with it.
     */
    private List<ApiTeaserModel> teasers;

    public String getSeasonId() {
        return seasonId;
    }

    public List<ApiTeaserModel> getTeasers() {
        return teasers;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeasers(List<ApiTeaserModel> teasers) {
        this.teasers = teasers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
