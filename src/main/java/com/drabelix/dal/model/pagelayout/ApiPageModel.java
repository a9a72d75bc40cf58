/*
 * Serializable page-section model holding titles, an image, a teaser type, content identifiers,
 * display flags, a list of teasers, station details and an optional button teaser. Its fields are
 * set one by one through setters. equals and hashCode are overridden. Equality is by identity
 * only, while the hash covers all fifteen fields on newer Android versions.
 */
package com.drabelix.dal.model.pagelayout;

import android.annotation.SuppressLint;
import android.os.Build;

import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ApiPageModel implements Serializable {

    private String title;
    private String displayTitle;
    private String imageURL;
    private TeaserType type;
    private String pageComponentUuid;
    private String contentPath;
    private boolean titleVisible;
    private List<ApiTeaserModel> apiTeaserModels;
    /**
     * Part of the hash, so toggling selection changes hashCode on API 19 and above.
     */
    private boolean selected;
    private String background;
    private String subTitle;
    private String stationText;
    private String promoText;
    private List<String> stationLogo;
    private ApiTeaserModel button;

    /**
     * Returns true only when obj is this very instance. Two distinct pages with identical fields
     * still compare unequal, because every path past the identity check ends in false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        return false;
    }

    public List<ApiTeaserModel> getApiTeaserModels() {
        return apiTeaserModels;
    }

    public String getBackground() {
        return background;
    }

    public ApiTeaserModel getButton() {
        return button;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPageComponentUuid() {
        return pageComponentUuid;
    }

    public String getPromoText() {
        return promoText;
    }

    public List<String> getStationLogo() {
        return stationLogo;
    }

    public String getStationText() {
        return stationText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public TeaserType getType() {
        return type;
    }

    /**
     * On API 19 (KITKAT) and above, the hash combines all fifteen fields through Arrays.hashCode.
     * Below that level it is 0 for every instance. Because the hash reads mutable fields, calling
     * a setter after the object is placed in a hash-based collection changes its bucket.
     */
    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Arrays.hashCode(new Object[]{
                    title, displayTitle, imageURL, type, pageComponentUuid, contentPath, titleVisible, apiTeaserModels, selected, background,
                    subTitle, stationText, promoText, stationLogo, button});
        } else {
            return 0;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setApiTeaserModels(List<ApiTeaserModel> apiTeaserModels) {
        this.apiTeaserModels = apiTeaserModels;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setButton(ApiTeaserModel button) {
        this.button = button;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setPageComponentUuid(String pageComponentUuid) {
        this.pageComponentUuid = pageComponentUuid;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStationLogo(List<String> stationLogo) {
        this.stationLogo = stationLogo;
    }

    public void setStationText(String stationText) {
        this.stationText = stationText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setType(TeaserType type) {
        this.type = type;
    }
}
