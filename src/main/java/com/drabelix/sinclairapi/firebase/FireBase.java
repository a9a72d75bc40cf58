/*
 * The account API that callers use. Each method takes plain arguments with the target URL first
 * and returns a Retrofit Call. Login, password send and token check answer with FireBaseResponse,
 * and refresh answers with only the token pair. The Elrara calls answer with
 * ElraraServiceResponse, the receipt with ReceiptResponse and the offers with
 * PurchaseOptionsResponse. The Elrara and purchase calls go out with token headers in
 * FireBaseService, so they need tokens from an earlier sign-in.
 */
package com.drabelix.sinclairapi.firebase;

import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseLoginRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBasePwSendRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenCheckRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenRefreshRequest;
import com.drabelix.sinclairapi.data.request.firebase.PurchaseOptionsRequest;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;
import com.drabelix.sinclairapi.data.response.firebase.ElraraServiceResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseRefreshTokenResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseResponse;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;
import com.drabelix.sinclairapi.data.response.firebase.PurchaseOptionsResponse;
import com.drabelix.sinclairapi.data.response.firebase.ReceiptResponse;

import retrofit2.Call;

/**
 * Account calls: Firebase sign-in, sign-up, password reset and tokens, the Elrara subscription
 * middleware, and the TV provider list. The first argument of each call is its full URL.
 */
public interface FireBase {
    Call<ElraraServiceResponse> elraraGetTokenCall(String customerId);

    /**
     * Posts registration data, while elraraGetTokenCall sends no body.
     */
    Call<ElraraServiceResponse> elraraRegisterCall(String customerId, ElraraMiddlewareRegRequest request);

    Call<ReceiptResponse> elraraSendReceipt(String customerId, ReceiptRequest request);

    /**
     * The only Elrara call made as a GET in FireBaseService.
     */
    Call<ElraraServiceResponse> elraraStatusCall(String customerId);

    Call<FireBaseResponse> fireBaseLogin(String customerId, FireBaseLoginRequest request);

    Call<FireBaseResponse> fireBasePwSend(String customerId, FireBasePwSendRequest request);

    Call<PurchaseOptionsResponse> firePurchaseOption(String customerId, PurchaseOptionsRequest request);

    Call<FireBaseResponse> firebaseCheckToken(String customerId, FireBaseTokenCheckRequest request);

    /**
     * Answers with just the new token pair, not the account fields of FireBaseResponse.
     */
    Call<FireBaseRefreshTokenResponse> firebaseRefreshToken(String customerId, FireBaseTokenRefreshRequest request);

    /**
     * Its single argument is named token. The matching FireBaseService method is a GET that takes
     * only the URL and sends no headers.
     */
    Call<MvpdProviderResponse> mvpdProviderList(String token);
}
