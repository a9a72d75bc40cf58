/*
 * The Retrofit declarations behind the account API. Each method sends to the full URL given by
 * @Url, which overrides the base URL. Login, password send, token check and refresh post only a
 * body. The Elrara calls and the purchase options also add the X-elraraCustomerToken and
 * X-userAuthenticationToken headers. The token fetch and status calls send no body, the first as a
 * POST and the second as a GET, and the provider list is a plain GET.
 */
package com.drabelix.sinclairapi.firebase;

import com.drabelix.sinclairapi.converter.annotations.Json;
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the account calls. The Elrara calls carry the customer token and the
 * Firebase access token as headers.
 */
public interface FireBaseService {
    @Json
    @POST
    Call<ElraraServiceResponse> elraraGetTokenCall(@Url String url,
                                                   @Header("X-elraraCustomerToken") String elraraToken,
                                                   @Header("X-userAuthenticationToken") String firebaseToken);

    @Json
    @POST
    Call<ElraraServiceResponse> elraraRegisterCall(@Url String url, @Body ElraraMiddlewareRegRequest request,
                                                   @Header("X-elraraCustomerToken") String elraraToken,
                                                   @Header("X-userAuthenticationToken") String firebaseToken);

    @Json
    @POST
    Call<ReceiptResponse> elraraSendReceipt(@Url String url, @Body ReceiptRequest request,
                                            @Header("X-elraraCustomerToken") String elraraToken,
                                            @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * A GET with the same two headers. Neither carries a body.
     */
    @Json
    @GET
    Call<ElraraServiceResponse> elraraStatusCall(@Url String url,
                                                 @Header("X-elraraCustomerToken") String elraraToken,
                                                 @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Sends no headers, so whatever this call and the other Firebase sign-in calls need travels in
     * the request body.
     */
    @Json
    @POST
    Call<FireBaseResponse> fireBaseLogin(@Url String url, @Body FireBaseLoginRequest request);

    @Json
    @POST
    Call<FireBaseResponse> fireBasePwSend(@Url String url, @Body FireBasePwSendRequest request);

    /**
     * Unlike the other Firebase-named calls, this one needs both token headers.
     */
    @Json
    @POST
    Call<PurchaseOptionsResponse> firePurchaseOption(@Url String url, @Body PurchaseOptionsRequest request,
                                                     @Header("X-elraraCustomerToken") String elraraToken,
                                                     @Header("X-userAuthenticationToken") String firebaseToken);

    @Json
    @POST
    Call<FireBaseResponse> firebaseCheckToken(@Url String url, @Body FireBaseTokenCheckRequest request);

    /**
     * Posts only a body and reads the answer as the token pair.
     */
    @Json
    @POST
    Call<FireBaseRefreshTokenResponse> firebaseRefreshToken(@Url String url, @Body FireBaseTokenRefreshRequest request);

    /**
     * Sends no headers and no body. The answer is read as MvpdProviderResponse.
     */
    @Json
    @GET
    Call<MvpdProviderResponse> mvpdProviderList(@Url String url);
}
