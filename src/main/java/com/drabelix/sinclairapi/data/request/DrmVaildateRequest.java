/*
 * Gson body that pairs an item guid and its DRM value with the media token; all three are set
 * once, in the constructor.
 */
package com.drabelix.sinclairapi.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrmVaildateRequest {

  @SerializedName("guid")
  @Expose
  private String guid;

  /**
   * The JSON key contains a colon, so it cannot come from the field name.
   */
  @SerializedName("sinclair:drm")
  @Expose
  private String sinclairDrm;

  @SerializedName("mvpdMediaToken")
  @Expose
  private String mvpdMediaToken;

  public DrmVaildateRequest(String guid, String sinclairDrm, String mvpdMediaToken) {
    this.guid = guid;
    this.sinclairDrm = sinclairDrm;
    this.mvpdMediaToken = mvpdMediaToken;
  }

  public String getGuid() {
    return guid;
  }

  public String getSinclairDrm() {
    return sinclairDrm;
  }
}
