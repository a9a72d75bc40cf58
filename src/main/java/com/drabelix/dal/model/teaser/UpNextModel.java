/*
 * Both values sit in final fields that only the constructor sets.
 */
package com.drabelix.dal.model.teaser;

import java.io.Serializable;

/**
 * Pairs a teaser id with the teaser that plays after it.
 */
public class UpNextModel implements Serializable {

    private final String id;
    /**
     * Java serialization writes this teaser too, so its runtime class must also be Serializable.
     */
    private final ApiTeaserModel upNextModel;

    public UpNextModel(String id, ApiTeaserModel upNextModel) {
        this.id = id;
        this.upNextModel = upNextModel;
    }

    public String getId() {
        return id;
    }

    public ApiTeaserModel getUpNextModel() {
        return upNextModel;
    }
}
