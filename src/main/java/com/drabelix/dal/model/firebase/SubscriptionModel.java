/*
 * Mutable holder of one offer's id and display fields, filled through setters; price and period
 * are kept as text as received, so nothing here formats, parses or compares them.
 */
package com.drabelix.dal.model.firebase;

import java.io.Serializable;

/**
 * One subscription offer the user can buy; its offerId goes back in the purchase receipt.
 * Serializable, as the chosen offer is handed on in an intent.
 */
public class SubscriptionModel implements Serializable {

    /**
     * The value a purchase hands back; the other four fields are text for showing the offer.
     */
    private String offerId;
    private String title;
    private String description;
    private String price;
    private String period;

    public String getDescription() {
        return description;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
