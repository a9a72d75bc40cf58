/*
 * Mutable holder of three strings filled through setters, with no checks or parsing here;
 * ApiTeaserModel.hasPreview compares state to "blocked" exactly, so a differently cased value does
 * not count as blocked, and readers inspect reason themselves.
 */
package com.drabelix.dal.model.teaser;

import java.io.Serializable;

/**
 * Access state of a teaser for the current user: state is "allow" or "blocked", and reason
 * says what blocks it ("mvpd://..." for a TV provider, "elrara+..." for a subscription, "geo...").
 */
public class TeaserStatusModel implements Serializable {

    private String state;
    private String reason;
    private String displayText;

    public String getDisplayText() {
        return displayText;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setState(String state) {
        this.state = state;
    }
}
