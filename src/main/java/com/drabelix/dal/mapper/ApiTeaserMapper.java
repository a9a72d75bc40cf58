/*
 * Builds teaser models from parsed feed responses. Row responses go through
 * fromParsedTeaserResponses, which walks page components and their components and hands each item
 * to fromParsedItem. parseTeaserResponses flattens those rows into one list on a page model, and
 * fromTeaserResponse maps a single document. fromParsedItem copies the item's fields, then the
 * content's fields when present, using fromStatus, fromThumbnails and fromRestrictions for the
 * nested parts.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.ApiTeaserResponseModel;
import com.drabelix.dal.model.teaser.TeaserRestrictionModel;
import com.drabelix.dal.model.teaser.TeaserStatusModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the feed items of teaser rows and documents (ParsedComponent.ParsedItem) to ApiTeaserModel.
 */
public class ApiTeaserMapper {

    /**
     * Fills the row with the teasers of all page components of its response; each teaser keeps
     * the row's title as its source label.
     */
    public static void parseTeaserResponses(ApiPageModel apiPageModel, ParsedTeaserResponse response) {
        List<ApiTeaserModel> teasers = new ArrayList<>();
        // Teasers of every component are flattened in order into one list, e.g. rows of 3 and 2
        // teasers give 5. The page's previous list is replaced, not extended.
        for (ApiTeaserResponseModel row : fromParsedTeaserResponses(response)) {
            for (ApiTeaserModel teaser : row.getApiTeaserModels()) {
                // The label is read from the page model for each teaser, so the page must carry
                // its title before this runs; a null title gives null labels.
                teaser.setSourceTeaserListLabel(apiPageModel.getTitle());
                teasers.add(teaser);
            }
        }
        apiPageModel.setApiTeaserModels(teasers);
    }

    /**
     * One model per page component of the response, in order.
     */
    public static List<ApiTeaserResponseModel> fromParsedTeaserResponses(ParsedTeaserResponse response) {
        List<ApiTeaserResponseModel> rows = new ArrayList<>();
        if (response.getParsedPageComponent() == null) {
            return rows;
        }
        for (ParsedPageComponent pageComponent : response.getParsedPageComponent()) {
            ApiTeaserResponseModel row = new ApiTeaserResponseModel();
            row.setId(pageComponent.getId());
            // Components without an item are skipped, so a row can hold fewer teasers than
            // components, and a row with none still gets an empty list.
            List<ApiTeaserModel> teasers = new ArrayList<>();
            if (pageComponent.getParsedComponent() != null) {
                for (ParsedComponent component : pageComponent.getParsedComponent()) {
                    if (component.getItem() != null) {
                        teasers.add(fromParsedItem(component.getItem()));
                    }
                }
            }
            row.setApiTeaserModels(teasers);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The document's teaser, final as it comes from its own document; its document URL is the
     * path it was loaded from. Null when the response holds no item.
     */
    public static ApiTeaserModel fromTeaserResponse(TeaserResponse response, String path) {
        if (response == null || response.getParsedItem() == null) {
            return null;
        }
        ApiTeaserModel teaser = fromParsedItem(response.getParsedItem());
        // Replaces the link that fromParsedItem stored as the document URL.
        teaser.setDocumentUrl(path);
        teaser.setFinalDocument(true);
        return teaser;
    }

    /**
     * Null stays null.
     */
    public static List<TeaserRestrictionModel> fromRestrictions(List<ParsedComponent.Content.Restriction> restrictions) {
        if (restrictions == null) {
            return null;
        }
        // Entries map one to one, in order; an empty list gives an empty list, whereas null gives
        // null.
        List<TeaserRestrictionModel> models = new ArrayList<>();
        for (ParsedComponent.Content.Restriction restriction : restrictions) {
            TeaserRestrictionModel model = new TeaserRestrictionModel();
            model.setType(restriction.getType());
            model.setContent(restriction.getContent());
            models.add(model);
        }
        return models;
    }

    private static ApiTeaserModel fromParsedItem(ParsedComponent.ParsedItem item) {
        ApiTeaserModel teaser = new ApiTeaserModel();
        // Without a guid the id stays unset.
        if (item.getGuid() != null) {
            teaser.setId(item.getGuid().getContent());
        }
        teaser.setTitle(item.getTitle());
        teaser.setSummary(item.getDescription());
        teaser.setContentType(item.getCategory());
        teaser.setLink(item.getLink());
        // The link doubles as the document URL until a caller replaces it.
        teaser.setDocumentUrl(item.getLink());
        teaser.setPublished(item.getPubDate());
        teaser.setStatus(fromStatus(item.getStatus()));

        // Items without media content (pages, shows) have no stream, ads or images.
        ParsedComponent.Content content = item.getContent();
        if (content != null) {
            teaser.setContentMedium(content.getMedium());
            teaser.setVideoUrl(content.getUrl());
            teaser.setVideoDaiUrl(content.getSinclairUrl());
            // Duration, attribution, action and channel ident are copied without checks or
            // conversion.
            teaser.setDurationSec(content.getDuration());
            teaser.setAttribution(content.getAttribution());
            teaser.setAction(content.getAction());
            teaser.setActionValue(content.getActionValue());
            teaser.setChannelIdent(content.getIdent());
            // Only the text "true", in any case, counts as live; null, "false" or "1" all give
            // false.
            teaser.setLive("true".equalsIgnoreCase(content.getIsLive()));
            // A missing logo leaves logoUrl null instead of failing.
            teaser.setLogoUrl(content.getLogo() != null ? content.getLogo().getUrl() : null);
            teaser.setTeaserThumbnails(fromThumbnails(content.getThumbnail()));
            teaser.setTeaserRestrictionModels(fromRestrictions(content.getRestriction()));
            teaser.setAdPrerollLink(content.getAdPreroll());
            teaser.setAdPostrollLink(content.getAdPostroll());
            // The midroll link and breaks are set together, and only when a midroll block exists;
            // the preroll and postroll links are copied as they are.
            if (content.getAdMidroll() != null) {
                teaser.setAdMidrollLink(content.getAdMidroll().getContent());
                teaser.setAdMidrollBreaks(content.getAdMidroll().getBreaks());
            }
            teaser.setDrmMetdata(content.getSinclairDrm());
            teaser.setDrmUrl(content.getSinclairDrmUrl());
            // The item's status wins; the content's stands in when the item has none.
            if (teaser.getStatus() == null) {
                teaser.setStatus(fromStatus(content.getStatus()));
            }
        }
        return teaser;
    }

    /**
     * Copies state, reason and display text; null maps to null, which lets the content's status
     * stand in for a missing item status.
     */
    private static TeaserStatusModel fromStatus(ParsedComponent.ParsedItem.Status status) {
        if (status == null) {
            return null;
        }
        TeaserStatusModel model = new TeaserStatusModel();
        model.setState(status.getState());
        model.setReason(status.getReason());
        model.setDisplayText(status.getDisplayText());
        return model;
    }

    /**
     * Sizes come as text; a missing or malformed size reads as 0.
     */
    private static List<TeaserThumbnail> fromThumbnails(List<ParsedComponent.Content.Thumbnail> thumbnails) {
        // Always returns a list, empty for null input, so callers can iterate without a check.
        List<TeaserThumbnail> models = new ArrayList<>();
        if (thumbnails == null) {
            return models;
        }
        for (ParsedComponent.Content.Thumbnail thumbnail : thumbnails) {
            TeaserThumbnail model = new TeaserThumbnail();
            model.setUrl(thumbnail.getUrl());
            model.setWidth(toInt(thumbnail.getWidth()));
            model.setHeight(toInt(thumbnail.getHeight()));
            models.add(model);
        }
        return models;
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed first: " 640 " gives 640, "640px" gives 0 through the catch,
            // and null gives 0 without parsing.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
