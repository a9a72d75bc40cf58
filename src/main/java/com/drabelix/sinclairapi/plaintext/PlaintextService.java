/*
 * Maps text page reads onto a GET of a full URL that carries both token headers.
 */
package com.drabelix.sinclairapi.plaintext;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Retrofit service for text pages. It has no qualifier, so the body is read as a plain string.
 */
public interface PlaintextService {
    /**
     * Call<String> without the Json qualifier keeps the body as raw text. Switching to Json would
     * try to parse the page.
     */
    @GET
    Call<String> getPlainText(@Url String url,
                              @Header("X-elraraCustomerToken") String elraraToken,
                              @Header("X-userAuthenticationToken") String firebaseToken);
}
