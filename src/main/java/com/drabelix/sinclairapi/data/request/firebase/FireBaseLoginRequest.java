/*
 * Gson request body whose three fields are written under the keys named in their SerializedName
 * annotations.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in and sign-up body: the account's email and password; mvpdMediaToken is null until the
 * setter runs.
 */
public class FireBaseLoginRequest {

  @SerializedName("email")
  private String email;

  @SerializedName("password")
  private String password;

  /**
   * Public and settable after construction. By Gson's default a null field is left out of the
   * JSON, so without setMvpdToken this key is normally not sent.
   */
  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public FireBaseLoginRequest(String email, String password) {
    this.email = email;
    this.password = password;
  }

  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
