/*
 * Posts a DrmVaildateRequest body to the full URL given through @Url, which replaces the Retrofit
 * base URL. The answer is read into DrmValidateResponse.
 */
package com.drabelix.sinclairapi.drm;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.DrmVaildateRequest;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for DRM validation.
 */
public interface DrmValidateService {
    @Json
    @POST
    Call<DrmValidateResponse> getDrmValidate(@Url String url, @Body DrmVaildateRequest request);
}
