/*
 * Query body whose brand and restriction strings are fixed at construction and read through
 * getters. The media token is added separately via setMvpdToken, so it stays null until that call.
 */
package com.drabelix.sinclairapi.data.request.firebase;

import com.google.gson.annotations.SerializedName;

public class PurchaseOptionsRequest {

  private String brand;
  private String restriction;

  @SerializedName("mvpdMediaToken")
  public String mvpdMediaToken;

  public PurchaseOptionsRequest(String brand, String restriction) {
    this.brand = brand;
    this.restriction = restriction;
  }

  public String getBrand() {
    return brand;
  }

  public String getRestriction() {
    return restriction;
  }

  public void setMvpdToken(String mvpdToken) {
    mvpdMediaToken = mvpdToken;
  }
}
