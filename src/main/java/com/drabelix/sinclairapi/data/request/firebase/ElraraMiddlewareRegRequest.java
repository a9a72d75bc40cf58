/*
 * Registration body whose four exposed string fields are fixed at construction. The media token is
 * attached later through setMvpdToken, so it must be called before serializing for the token to
 * appear.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElraraMiddlewareRegRequest {

  @Expose
  @SerializedName("welnovio")
  public final String welnovio;

  @Expose
  @SerializedName("locale")
  public final String locale;

  @Expose
  @SerializedName("country")
  public final String country;

  @Expose
  @SerializedName("currency")
  public final String currency;

  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public ElraraMiddlewareRegRequest(String welnovio, String locale, String country, String currency) {
    this.welnovio = welnovio;
    this.locale = locale;
    this.country = country;
    this.currency = currency;
  }

  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
