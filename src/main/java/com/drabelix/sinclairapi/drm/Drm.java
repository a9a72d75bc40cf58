/*
 * Declares the DRM validation call with three plain strings, the content URL, a uuid and a media
 * JWT. It returns a Retrofit Call that the caller runs.
 */
package com.drabelix.sinclairapi.drm;

import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;

import retrofit2.Call;

/**
 * DRM validation of a content item. The contentId is the full validation URL.
 */
public interface Drm {
    Call<DrmValidateResponse> getDrmValidate(String contentId, String uuid, String mediaJWTToken);
}
