/*
 * Maps the registration code request onto a JSON POST to a full URL, with a
 * RegistrationCodeRequest body.
 */
package com.drabelix.sinclairapi.mvpd;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.mvpd.RegistrationCodeRequest;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the registration code.
 */
public interface RegistrationCodeService {
    /**
     * No token headers are sent here, only the request body, so this call works before the user
     * has any token.
     */
    @Json
    @POST
    Call<RegistrationCodeResponse> getRegistrationCode(@Url String url, @Body RegistrationCodeRequest request);
}
