/*
 * Declares three overloads that fetch a PageLayoutResponse for a page URL and station, each adding
 * different market context.
 */
package com.drabelix.sinclairapi.pagelayout;

import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;
import com.drabelix.sinclairapi.location.Location;

import retrofit2.Call;

/**
 * Page layout calls: plain, with the custom params of the user's market, or with the device
 * location. The id is the full page URL and page is the station.
 */
public interface PageLayout {
    /**
     * Plain variant: only the URL and the station.
     */
    Call<PageLayoutResponse> getPageLayout(String id, String page);

    /**
     * Adds the market's custom params from a CustParamsResponse.
     */
    Call<PageLayoutResponse> getPageLayout(String id, CustParamsResponse params, String page);

    /**
     * Adds the device Location instead of market params.
     */
    Call<PageLayoutResponse> getPageLayout(String id, String page, Location location);
}
