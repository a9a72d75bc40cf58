/*
 * Pairs a numbering system with an episode value; only the value can be read back.
 */
package com.drabelix.dal.model.epg;

/**
 * An episode number of a program in one numbering system, e.g. "onscreen" and "S1E2".
 */
public class EpgEpisodeNumModel {

    private String system;
    private String value;

    public String getValue() {
        return value;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
