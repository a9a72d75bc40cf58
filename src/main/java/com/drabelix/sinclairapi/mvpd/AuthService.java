/*
 * Maps the MVPD token request onto a JSON POST to a full URL, with an AuthRequest as the body.
 */
package com.drabelix.sinclairapi.mvpd;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.mvpd.AuthRequest;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the MVPD token; the device id also goes in the X-deviceId header.
 */
public interface AuthService {
    @Json
    @POST
    Call<AuthResponse> auth(@Url String url, @Body AuthRequest request, @Header("X-deviceId") String deviceId);
}
