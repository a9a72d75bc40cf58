/*
 * Holds the reply of a DRM validation call as nine string fields that Gson reads from JSON. Each
 * field is tied to its JSON key by @SerializedName and marked with @Expose, so it is still read
 * when Gson skips unmarked fields. The reply carries playback addresses (url, dashUrl), failure
 * texts (drmfail, drmfailMP4) and the WVserver, FPserver, PRserver, FPcert and AuthXML values, and
 * no field is checked or converted.
 */
package com.drabelix.sinclairapi.data.response.drm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrmValidateResponse {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("drmfail")
    @Expose
    private String drmfail;

    /**
     * The Java field starts lower case while the JSON key is WVserver. The annotation carries the
     * mapping, so the field can be renamed freely, but the key string must match the reply
     * exactly, and the same holds for FPcert, FPserver and PRserver below.
     */
    @SerializedName("WVserver")
    @Expose
    private String wVserver;

    @SerializedName("AuthXML")
    @Expose
    private String authXML;

    @SerializedName("FPcert")
    @Expose
    private String fPcert;

    @SerializedName("FPserver")
    @Expose
    private String fPserver;

    @SerializedName("PRserver")
    @Expose
    private String pRserver;

    @SerializedName("dashUrl")
    @Expose
    private String dashUrl;

    @SerializedName("drmfailMP4")
    @Expose
    private String drmfailMP4;

    public String getUrl() {
        return url;
    }

    public String getDrmfail() {
        return drmfail;
    }

    public String getWVserver() {
        return wVserver;
    }

    public String getAuthXML() {
        return authXML;
    }

    public String getFPcert() {
        return fPcert;
    }

    public String getFPserver() {
        return fPserver;
    }

    public String getPRserver() {
        return pRserver;
    }

    public String getDashUrl() {
        return dashUrl;
    }

    public String getDrmfailMP4() {
        return drmfailMP4;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDrmfail(String drmfail) {
        this.drmfail = drmfail;
    }

    public void setWVserver(String wVserver) {
        this.wVserver = wVserver;
    }

    public void setAuthXML(String authXML) {
        this.authXML = authXML;
    }

    public void setFPcert(String fPcert) {
        this.fPcert = fPcert;
    }

    public void setFPserver(String fPserver) {
        this.fPserver = fPserver;
    }

    public void setPRserver(String pRserver) {
        this.pRserver = pRserver;
    }

    public void setDashUrl(String dashUrl) {
        this.dashUrl = dashUrl;
    }

    public void setDrmfailMP4(String drmfailMP4) {
        this.drmfailMP4 = drmfailMP4;
    }
}
