/*
 * Mutable holder of one season filled through setters; it nests inside a show page and in turn
 * holds its groups, each of which carries its own teasers.
 */
package com.drabelix.dal.model.teaser;

import com.drabelix.dal.model.show.ApiGroupListModel;

import java.io.Serializable;
import java.util.List;

/**
 * One season of a show: its id (the season title), whether it is the one selected first, and its
 * groups of episodes.
 */
public class ApiSeasonListModel implements Serializable {

    private String id;
    private String uuid;
    /**
     * False by default; nothing here stops several seasons of one show from carrying it.
     */
    private boolean selected;
    private List<ApiGroupListModel> groups;

    public List<ApiGroupListModel> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setGroups(List<ApiGroupListModel> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
