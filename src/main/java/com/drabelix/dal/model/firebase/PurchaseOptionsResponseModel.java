/*
 * Wraps the offer list in one mutable field; the list is stored and returned as given, and is null
 * until setSubscriptions is called.
 */
package com.drabelix.dal.model.firebase;

import java.util.List;

/**
 * The subscription offers open to the user.
 */
public class PurchaseOptionsResponseModel {

    private List<SubscriptionModel> subscriptions;

    public List<SubscriptionModel> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionModel> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
