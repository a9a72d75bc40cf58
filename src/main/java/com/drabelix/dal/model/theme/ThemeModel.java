/*
 * Bundles a theme's checksum with its API settings and styling; copyTo copies the checksum and
 * hands each part to that part's own copyTo, so the target keeps its own part objects.
 */
package com.drabelix.dal.model.theme;

public class ThemeModel {

  private String checksum = null;

  private ThemeAPIModel themeAPIModel = new ThemeAPIModel();
  private StylingModel stylingModel = new StylingModel();

  public ThemeModel copyTo(ThemeModel themeModel) {

    themeModel.setChecksum(getChecksum());
    getThemeAPIModel().copyTo(themeModel.getThemeAPIModel());
    getStylingModel().copyTo(themeModel.getStylingModel());
    return this;
  }

  public String getChecksum() {
    return checksum;
  }

  public StylingModel getStylingModel() {
    // Recreated when null, so copyTo's styling step never meets null; getThemeAPIModel has no such
    // guard.
    if (stylingModel == null) {
      stylingModel = new StylingModel();
    }
    return stylingModel;
  }

  public ThemeAPIModel getThemeAPIModel() {
    return themeAPIModel;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public void setStylingModel(StylingModel stylingModel) {
    this.stylingModel = stylingModel;
  }

  public void setThemeAPIModel(ThemeAPIModel themeAPIModel) {
    this.themeAPIModel = themeAPIModel;
  }
}
