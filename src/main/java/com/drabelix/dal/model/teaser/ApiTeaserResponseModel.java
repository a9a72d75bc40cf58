/*
 * Mutable holder filled through setters; the id lets a reader match this row to its page
 * component, and the teaser list is stored and returned as given.
 */
package com.drabelix.dal.model.teaser;

import java.util.List;

/**
 * One teaser row of a teaser-list response: the id of its page component and its teasers.
 */
public class ApiTeaserResponseModel {

    private String id;
    private List<ApiTeaserModel> apiTeaserModels;

    public List<ApiTeaserModel> getApiTeaserModels() {
        return apiTeaserModels;
    }

    public String getId() {
        return id;
    }

    public void setApiTeaserModels(List<ApiTeaserModel> apiTeaserModels) {
        this.apiTeaserModels = apiTeaserModels;
    }

    public void setId(String id) {
        this.id = id;
    }
}
