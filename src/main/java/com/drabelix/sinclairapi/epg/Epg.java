/*
 * Exposes the EPG calls with plain arguments. The request body and token headers that EpgService
 * needs are not part of these signatures.
 */
package com.drabelix.sinclairapi.epg;

import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;

import retrofit2.Call;

/**
 * EPG calls: the channel list, the programmes of a channel and the live status of a channel. The
 * id is the full URL.
 */
public interface Epg {
    Call<TeaserResponse> getChannelStatus(String id);

    Call<EpgResponse> getChannels(String id);

    /**
     * date and limit have no counterpart in the EpgService method, which takes a request body
     * instead.
     */
    Call<EpgResponse> getEpgForChannels(String id, String date, int limit);
}
