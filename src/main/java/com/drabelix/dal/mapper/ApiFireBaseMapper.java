/*
 * Converts raw account and subscription service responses into the app's model objects, field by
 * field, with no calls between the methods. Each call builds a fresh model. The account mappers
 * also record the HTTP code the caller passes, so a model exists even when the body is missing.
 * The purchase options and receipt mappers read the response directly.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.firebase.ElraraServiceResponseModel;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.firebase.ReceiptResponseModel;
import com.drabelix.dal.model.firebase.SubscriptionModel;
import com.drabelix.sinclairapi.data.response.firebase.ElraraServiceResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseRefreshTokenResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseResponse;
import com.drabelix.sinclairapi.data.response.firebase.PurchaseOptionsResponse;
import com.drabelix.sinclairapi.data.response.firebase.ReceiptResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the answers of the account (Firebase) and subscription (Elrara) services.
 */
public class ApiFireBaseMapper {

    /**
     * Null when there is no answer to map. Success means a result and no error.
     */
    public static ElraraServiceResponseModel fromElraraServiceResponse(ElraraServiceResponse response) {
        if (response == null) {
            return null;
        }
        ElraraServiceResponseModel model = new ElraraServiceResponseModel();
        // Both parts are copied independently, so a response carrying both a result and an error
        // maps to success false yet still gets the token, access flag, code and message.
        model.setSuccess(response.error == null && response.result != null);
        // Token and access flag come only from a result, so an answer with only an error leaves
        // them at the model's defaults.
        if (response.result != null) {
            model.setToken(response.result.token);
            model.setAccessGranted(response.result.accessGranted);
        }
        if (response.error != null) {
            model.setCode(response.error.code);
            model.setMessage(response.error.mesage);
        }
        return model;
    }

    /**
     * An answer without a body (an empty error body) gives a model with only the HTTP code.
     */
    public static FireBaseResponseModel fromFireBaseResponse(FireBaseResponse response, int httpCode) {
        FireBaseResponseModel model = new FireBaseResponseModel();
        model.setHttpCode(httpCode);
        if (response != null) {
            model.setUid(response.getUid());
            model.setEmail(response.getEmail());
            model.setAccessToken(response.getAccessToken());
            model.setRefreshToken(response.getRefreshToken());
            model.setCode(response.getCode());
            model.setMessage(response.getMessage());
        }
        return model;
    }

    /**
     * Fills only the HTTP code and the two tokens; uid, email, code and message stay unset, unlike
     * the model fromFireBaseResponse builds.
     */
    public static FireBaseResponseModel fromFireBaseRefreshTokenResponse(FireBaseRefreshTokenResponse response, int httpCode) {
        FireBaseResponseModel model = new FireBaseResponseModel();
        model.setHttpCode(httpCode);
        model.setAccessToken(response.getAccessToken());
        model.setRefreshToken(response.getRefreshToken());
        return model;
    }

    public static PurchaseOptionsResponseModel fromPurchaseOptionsResponse(PurchaseOptionsResponse response) {
        // Options keep the response's order; a missing options list gives a model with an empty
        // list rather than null.
        List<SubscriptionModel> subscriptions = new ArrayList<>();
        if (response.getOptions() != null) {
            for (PurchaseOptionsResponse.Option option : response.getOptions()) {
                SubscriptionModel subscription = new SubscriptionModel();
                subscription.setOfferId(option.getOfferId());
                subscription.setTitle(option.getTitle());
                subscription.setDescription(option.getDescription());
                subscription.setPrice(option.getPrice());
                subscription.setPeriod(option.getPeriod());
                subscriptions.add(subscription);
            }
        }
        PurchaseOptionsResponseModel model = new PurchaseOptionsResponseModel();
        model.setSubscriptions(subscriptions);
        return model;
    }

    public static ReceiptResponseModel fromReceiptResponse(ReceiptResponse response) {
        // Passes the success flag and the message straight to the constructor, success first.
        return new ReceiptResponseModel(response.isSuccess, response.message);
    }
}
