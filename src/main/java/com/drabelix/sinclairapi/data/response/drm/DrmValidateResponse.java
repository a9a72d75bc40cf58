package com.drabelix.sinclairapi.data.response.drm;

import n.b.c.y.a;
import n.b.c.y.c;

/**
 * Every field is a String and nothing here checks it, so any getter may return null when the value
 * is absent.
 */
public class DrmValidateResponse {

    @c("url")
    @a
    private String url;

    @c("drmfail")
    @a
    private String drmfail;

    @c("WVserver")
    @a
    private String wVserver;

    @c("AuthXML")
    @a
    private String authXML;

    @c("FPcert")
    @a
    private String fPcert;

    @c("FPserver")
    @a
    private String fPserver;

    @c("PRserver")
    @a
    private String pRserver;

    @c("dashUrl")
    @a
    private String dashUrl;

    @c("drmfailMP4")
    @a
    private String drmfailMP4;

    /**
     * Plain accessors with no defaults: callers pick among url, dashUrl and the server fields and
     * must handle null themselves.
     */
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
