/*
 * Wraps a map of custom geo parameters read from the JSON key cust_params. Four getters pick out
 * the sbg_country, sbg_state, sbg_dma and sbg_zip entries, and areLoaded checks that all four are
 * present. getCustParamsAppendix turns the whole map into text for the end of a query string.
 */
package com.drabelix.sinclairapi.data.response.geo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustParamsResponse {

    private final static String SBG_COUNTRY_KEY = "sbg_country";
    private final static String SBG_STATE_KEY = "sbg_state";
    private final static String SBG_DMA_KEY = "sbg_dma";
    private final static String SBG_ZIP_KEY = "sbg_zip";

    @Expose
    @SerializedName("cust_params")
    private HashMap<String, String> custParams;

    /**
     * True only when all four values are non-null; a null map, a missing key or a key mapped to
     * null each make it false.
     */
    public boolean areLoaded(){
        return getZip() != null &&
                getCountry() != null &&
                getSbgState() != null &&
                getDma() != null;
    }

    public String getCountry() {
        return custParams != null && custParams.containsKey(SBG_COUNTRY_KEY) ?
                custParams.get(SBG_COUNTRY_KEY) : null;
    }

    public HashMap<String, String> getCustParams() {
        return custParams;
    }

    // Builds a query suffix of "&key=value" pairs from the custom params
    public String getCustParamsAppendix(){
        // A null map yields an empty suffix, so callers can concatenate the result
        // unconditionally.
        if(custParams == null){
            return "";
        }
        StringBuilder result = new StringBuilder();
        Iterator iterator = custParams.entrySet().iterator();

        Map.Entry<String, String> pair;
        while (iterator.hasNext()){
            pair = (Map.Entry) iterator.next();
            // For the map {sbg_zip=12345, sbg_dma=500} the result is "&sbg_zip=12345&sbg_dma=500".
            // Pairs follow HashMap order, which need not match the JSON order.
            result.append('&').append(pair.getKey()).append('=').append(pair.getValue());
        }
        return result.toString();
    }

    public String getDma() {
        return custParams != null && custParams.containsKey(SBG_DMA_KEY) ?
                custParams.get(SBG_DMA_KEY) : null;
    }

    public String getSbgState() {
        return custParams != null && custParams.containsKey(SBG_STATE_KEY) ?
                custParams.get(SBG_STATE_KEY) : null;
    }

    public String getZip() {
        return custParams != null && custParams.containsKey(SBG_ZIP_KEY) ?
                custParams.get(SBG_ZIP_KEY) : null;
    }

    public void setCustParams(HashMap<String, String> custParams) {
        this.custParams = custParams;
    }
}
