/*
 * Body carrying an email, written under its field name, plus a media token set later through
 * setMvpdToken.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.SerializedName;

public class FireBasePwSendRequest {

  private String email;

  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public FireBasePwSendRequest(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }

  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
