/*
 * Declares the calls for a teaser row and for one VOD document, each read from a full URL.
 */
package com.drabelix.sinclairapi.teaser;

import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import retrofit2.Call;

/**
 * Teaser row and single document (VOD) calls. The id is the full URL.
 */
public interface Teaser {
    /**
     * A row is answered as a ParsedTeaserResponse, while a single document comes back as a
     * TeaserResponse.
     */
    Call<ParsedTeaserResponse> getTeaserList(String id);

    Call<TeaserResponse> getVodDocument(String id);
}
