/*
 * Value type for an analytics event made of a category, an action and a label; there are no
 * setters. Equality and hashing compare all three fields and allow nulls, so equal events collapse
 * in hash-based collections. EMPTY holds three empty strings, which isCategoryEmpty reports as
 * empty.
 */
package com.welnovio.tceverywhere.global.analytics;

import android.text.TextUtils;

public class AnalyticsEvent {

  public static final AnalyticsEvent EMPTY = new AnalyticsEvent("", "", "");

  private String category;
  private String action;
  private String label;

  /**
   * The two-argument form fills the label with "" rather than null, so it equals a three-argument
   * event whose label is "".
   */
  public AnalyticsEvent(String category, String action) {
    this(category, action, "");
  }

  public AnalyticsEvent(String category, String action, String label) {
    this.category = category;
    this.action = action;
    this.label = label;
  }

  public String getAction() {
    return action;
  }

  public String getCategory() {
    return category;
  }

  public String getLabel() {
    return label;
  }

  /**
   * The double negation reduces to TextUtils.isEmpty, so both a null and an "" category count as
   * empty; AnalyticsManager.trackEvent drops such events.
   */
  public boolean isCategoryEmpty() {
    return !(!TextUtils.isEmpty(category));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || AnalyticsEvent.class != o.getClass()) return false;

    AnalyticsEvent that = (AnalyticsEvent) o;

    if (category != null ? !category.equals(that.category) : that.category != null)
      return false;
    if (action != null ? !action.equals(that.action) : that.action != null) return false;
    return label != null ? label.equals(that.label) : that.label == null;

  }

  @Override
  public int hashCode() {
    int result = category != null ? category.hashCode() : 0;
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    return result;
  }
}
