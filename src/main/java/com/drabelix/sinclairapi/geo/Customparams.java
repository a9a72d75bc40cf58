/*
 * Declares the lookup with and without a Location. The Location form pairs with the lat and lon
 * query variant of CustomparamsService.
 */
package com.drabelix.sinclairapi.geo;

import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.location.Location;

import retrofit2.Call;

/**
 * Custom params (market, DMA, zip) lookup, by the caller's address or by its location. The city is
 * the full lookup URL.
 */
public interface Customparams {
    Call<CustParamsResponse> getDma(String city);

    Call<CustParamsResponse> getDma(String city, Location location);
}
