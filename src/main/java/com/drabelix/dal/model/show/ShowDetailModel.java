/*
 * Mutable holder of one show page filled through setters: seasons holds the episode groups season
 * by season, seasonSelectorData holds the key and value pairs the selector shows, and groups holds
 * the other rows.
 */
package com.drabelix.dal.model.show;

import com.drabelix.androidcore.utils.KeyValueModel;
import com.drabelix.dal.model.teaser.ApiSeasonListModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.io.Serializable;
import java.util.List;

/**
 * A show page: its hero teaser, its seasons with the data of the season selector, and its other
 * groups of teasers. Serializable, as the show screen keeps it in its saved state.
 */
public class ShowDetailModel implements Serializable {

    private ApiTeaserModel heroTeaser;
    private List<ApiSeasonListModel> seasons;
    /**
     * Kept beside seasons as a separate list; nothing here keeps the two in step, so whoever sets
     * one must set the other to match.
     */
    private List<KeyValueModel> seasonSelectorData;
    private List<ApiGroupListModel> groups;

    public List<ApiGroupListModel> getGroups() {
        return groups;
    }

    public ApiTeaserModel getHeroTeaser() {
        return heroTeaser;
    }

    public List<KeyValueModel> getSeasonSelectorData() {
        return seasonSelectorData;
    }

    public List<ApiSeasonListModel> getSeasons() {
        return seasons;
    }

    public void setGroups(List<ApiGroupListModel> groups) {
        this.groups = groups;
    }

    public void setHeroTeaser(ApiTeaserModel heroTeaser) {
        this.heroTeaser = heroTeaser;
    }

    public void setSeasonSelectorData(List<KeyValueModel> seasonSelectorData) {
        this.seasonSelectorData = seasonSelectorData;
    }

    public void setSeasons(List<ApiSeasonListModel> seasons) {
        this.seasons = seasons;
    }
}
