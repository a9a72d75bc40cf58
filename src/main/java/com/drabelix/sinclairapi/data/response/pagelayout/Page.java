/*
 * One record type serves every row kind of a page layout. Fields that don't apply to a row's type
 * stay null. The content URL is loaded on its own to get the row's teasers. The background, text,
 * logo and button fields are filled only for the card row kind. Keys are read by field name, so
 * imageURL must keep its capital letters in the JSON.
 */
package com.drabelix.sinclairapi.data.response.pagelayout;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.util.List;

/**
 * One row of a page layout. type names the row kind (a teaser type) and content the URL of its
 * teaser row. The background, texts, logo and button are those of a full-screen station card.
 */
public class Page {

    private String type;

    private String content;

    private String title;

    private String displayTitle;

    /**
     * The JSON key must be spelled imageURL, with this exact casing.
     */
    private String imageURL;

    private String pageComponentUuid;

    /**
     * "true" when the row is the selected one, e.g. the current season.
     */
    private String selected;

    private String background;

    private String subTitle;

    private String stationText;

    private String promoText;

    /**
     * A list, so several entries may be given. It is null when the key is absent.
     */
    private List<String> logo;

    /**
     * Reuses the item type of ParsedComponent, so the button is read in the same shape as a parsed
     * teaser item.
     */
    private ParsedComponent.ParsedItem button;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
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

    public String getSelected() {
        return selected;
    }

    public String getBackground() {
        return background;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getStationText() {
        return stationText;
    }

    public String getPromoText() {
        return promoText;
    }

    public List<String> getLogo() {
        return logo;
    }

    public ParsedComponent.ParsedItem getButton() {
        return button;
    }
}
