/*
 * Gson body pairing a client id with a token. Both are fixed by the constructor and written under
 * the keys clientId and token.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.SerializedName;

/**
 * Asks whether a Firebase access token is still valid for this client; mvpdMediaToken is null
 * until the setter runs.
 */
public class FireBaseTokenCheckRequest {

  @SerializedName("clientId")
  private String clientId;

  @SerializedName("token")
  private String token;

  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public FireBaseTokenCheckRequest(String clientId, String token) {
    this.clientId = clientId;
    this.token = token;
  }

  /**
   * Can be called more than once, and the last value wins.
   */
  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
