/*
 * Gson body with a single field, set only through the constructor and written under the key
 * mvpdMediaToken.
 */
package com.drabelix.sinclairapi.data.request;

import com.google.gson.annotations.SerializedName;

public class MvpdPostRequest {

  @SerializedName("mvpdMediaToken")
  private String mvpdMediaToken;

  public MvpdPostRequest(String mvpdMediaToken) {
    this.mvpdMediaToken = mvpdMediaToken;
  }

  public String getMvpdMediaToken() {
    return mvpdMediaToken;
  }
}
