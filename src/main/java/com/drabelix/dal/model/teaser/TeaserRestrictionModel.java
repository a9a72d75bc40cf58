/*
 * Mutable pair filled through setters; the two type tests compare ignoring letter case, so "MVPD"
 * and "mvpd" both match, and a null or unknown type makes both return false.
 */
package com.drabelix.dal.model.teaser;

import java.io.Serializable;

/**
 * One restriction of a teaser or channel: its type names who grants access ("mvpd" a TV
 * provider, "elrara" the Plus subscription) and content the requestor or offer.
 */
public class TeaserRestrictionModel implements Serializable {

    private String type;
    private String content;

    public String getContent() {
        return content;
    }

    public boolean isMvpdRestriction() {
        return "mvpd".equalsIgnoreCase(type);
    }

    public boolean isPlusRestriction() {
        return "elrara".equalsIgnoreCase(type);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
