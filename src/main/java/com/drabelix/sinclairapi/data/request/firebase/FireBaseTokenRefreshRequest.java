/*
 * Body carrying a refresh token, written under the field name refreshToken. The media token is
 * attached afterwards by setMvpdToken.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.SerializedName;

public class FireBaseTokenRefreshRequest {

  private String refreshToken;

  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public FireBaseTokenRefreshRequest(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
