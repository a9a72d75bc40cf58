/*
 * Mutable teaser filled through setters. copyFrom refreshes a held object in place from a newer
 * one; hashCode builds a key from five identifying fields, under which the data layer parks the
 * up-next chain, so shrinkUpNextModelStream goes before the teaser travels and
 * expandUpNextModelStream after it arrives. The ad getters that take a query append it through
 * withQuery, and hasPreview and hasPlusLabel derive their answers from the status and the
 * restrictions.
 */
package com.drabelix.dal.model.teaser;

import com.drabelix.dal.SinclairDal;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One teaser: an episode, show, page, live channel or button, with what the player needs to play
 * it (stream, ads, DRM, access status). Serializable, as it travels in intents and bundles; the
 * up-next chain it may carry is parked in the data layer meanwhile (shrink/expand below).
 */
public class ApiTeaserModel implements Serializable {

    /**
     * id, title, contentType, documentUrl and videoUrl form hashCode, so changing one of them
     * while the chain is parked changes the key the data layer looks it up by.
     */
    private String id;
    private String title;
    private String summary;
    private String contentType;
    private String contentMedium;
    private String documentUrl;
    private String link;
    private String videoUrl;
    private String videoDaiUrl;
    private String logoUrl;
    private String channelIdent;
    private String published;
    private String attribution;
    private String action;
    private String actionValue;
    /**
     * Whole seconds; 0 when never set.
     */
    private int durationSec;
    private boolean live;
    private List<TeaserThumbnail> teaserThumbnails;
    /**
     * Null when no status was set; hasPreview then returns false.
     */
    private TeaserStatusModel status;
    private List<TeaserRestrictionModel> teaserRestrictionModels;
    /**
     * Ad tags as received, without the ad query; the getters taking an adQuery append it.
     */
    private String adPrerollLink;
    private String adMidrollLink;
    private String adPostrollLink;
    private String adMidrollBreaks;
    private String drmMetdata;
    private String drmUrl;
    private String showName;
    private String seasonName;
    private String sourceTeaserListLabel;
    private String slugId;
    /**
     * True once the teaser comes from its own document; a teaser of a row whose medium is
     * "document" must first be loaded through its document URL.
     */
    private boolean finalDocument;
    /**
     * Null while the chain is parked, from a successful shrink until the next expand.
     */
    private List<UpNextModel> localStreamOfUpNextModels;
    /**
     * Tells a parked chain from one never given, since both leave the list null.
     */
    private boolean upNextModelStreamShrunk;

    /**
     * Takes over every field of the given teaser except the up-next chain, so holders of this
     * object see the newer data.
     */
    public void copyFrom(ApiTeaserModel other) {
        // Only the up-next list and its flag are left alone, so a chain held for this object
        // survives the refresh; but the five hashCode fields are overwritten, so if they differ
        // the hash changes with them.
        id = other.id;
        title = other.title;
        summary = other.summary;
        contentType = other.contentType;
        contentMedium = other.contentMedium;
        documentUrl = other.documentUrl;
        link = other.link;
        videoUrl = other.videoUrl;
        videoDaiUrl = other.videoDaiUrl;
        logoUrl = other.logoUrl;
        channelIdent = other.channelIdent;
        published = other.published;
        attribution = other.attribution;
        action = other.action;
        actionValue = other.actionValue;
        durationSec = other.durationSec;
        live = other.live;
        // Plain assignment: the lists and the status object end up shared with other, so a change
        // made through either teaser shows in both.
        teaserThumbnails = other.teaserThumbnails;
        status = other.status;
        teaserRestrictionModels = other.teaserRestrictionModels;
        adPrerollLink = other.adPrerollLink;
        adMidrollLink = other.adMidrollLink;
        adPostrollLink = other.adPostrollLink;
        adMidrollBreaks = other.adMidrollBreaks;
        drmMetdata = other.drmMetdata;
        drmUrl = other.drmUrl;
        showName = other.showName;
        seasonName = other.seasonName;
        sourceTeaserListLabel = other.sourceTeaserListLabel;
        slugId = other.slugId;
        finalDocument = other.finalDocument;
    }

    /**
     * Parks the up-next chain in the data layer, so that the teaser travels without it. Keyed by
     * hashCode, which leaves the chain out.
     */
    public void shrinkUpNextModelStream(SinclairDal dal) {
        // The list is cleared only once the data layer reports storing it, so a failed store
        // leaves the chain local; with no local chain nothing happens, which also makes a second
        // call harmless.
        if (localStreamOfUpNextModels != null && dal.storeUpNextModelStream(this)) {
            localStreamOfUpNextModels = null;
            // Set only here, so a true flag means the data layer reported holding this teaser's
            // chain.
            upNextModelStreamShrunk = true;
        }
    }

    /**
     * Takes the chain parked by shrinkUpNextModelStream back from the data layer.
     */
    public void expandUpNextModelStream(SinclairDal dal) {
        // Runs whatever the state: on a teaser that never parked a chain it still replaces the
        // local list with what the data layer returns, and it clears the flag even if nothing came
        // back.
        localStreamOfUpNextModels = dal.getUpNextModelStream(this);
        upNextModelStreamShrunk = false;
    }

    /**
     * Stays the same across serialization and while the up-next chain is parked; equals remains
     * identity.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so a teaser without id or URLs still hashes; two
        // teasers with the same five values get the same hash and so the same key in the data
        // layer.
        return Objects.hash(id, title, contentType, documentUrl, videoUrl);
    }

    /**
     * A preview plays while the teaser is blocked, when it still has a stream.
     */
    public boolean hasPreview() {
        // State must be exactly "blocked" in this case, and the stream URL non-null and non-empty:
        // "allow" with a stream gives false, as does "blocked" with an empty videoUrl; the status
        // is checked for null first.
        return status != null && "blocked".equals(status.getState()) && videoUrl != null && !videoUrl.isEmpty();
    }

    public boolean hasPlusLabel() {
        // True at the first restriction of type "elrara" in any letter case; a null list, an empty
        // list or one holding only "mvpd" entries gives false.
        if (teaserRestrictionModels != null) {
            for (TeaserRestrictionModel restriction : teaserRestrictionModels) {
                if (restriction.isPlusRestriction()) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAction() {
        return action;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getAdMidrollBreaks() {
        return adMidrollBreaks;
    }

    public String getAdMidrollLink() {
        return adMidrollLink;
    }

    /**
     * The ad query (it starts with "&") is appended to the tag; a teaser without the tag gives it
     * unchanged.
     */
    public String getAdMidrollLink(String adQuery) {
        return withQuery(adMidrollLink, adQuery);
    }

    public String getAdPostrollLink() {
        return adPostrollLink;
    }

    public String getAdPostrollLink(String adQuery) {
        return withQuery(adPostrollLink, adQuery);
    }

    public String getAdPrerollLink() {
        return adPrerollLink;
    }

    public String getAdPrerollLink(String adQuery) {
        return withQuery(adPrerollLink, adQuery);
    }

    private static String withQuery(String tag, String adQuery) {
        // Example: tag "T" with query "&a=1" gives "T&a=1"; a null or empty tag comes back as it
        // was, as does any tag with a null query. No separator is inserted, so the query must
        // bring its own.
        return tag == null || tag.isEmpty() || adQuery == null ? tag : tag + adQuery;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getChannelIdent() {
        return channelIdent;
    }

    public String getContentMedium() {
        return contentMedium;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getDrmMetdata() {
        return drmMetdata;
    }

    public String getDrmUrl() {
        return drmUrl;
    }

    public int getDurationSec() {
        return durationSec;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public List<UpNextModel> getLocalStreamOfUpNextModels() {
        // Null while the chain is parked; call expandUpNextModelStream first when the chain is
        // needed.
        return localStreamOfUpNextModels;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPublished() {
        return published;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getShowName() {
        return showName;
    }

    public String getSlugId() {
        return slugId;
    }

    public String getSourceTeaserListLabel() {
        return sourceTeaserListLabel;
    }

    public TeaserStatusModel getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public List<TeaserRestrictionModel> getTeaserRestrictionModels() {
        return teaserRestrictionModels;
    }

    public List<TeaserThumbnail> getTeaserThumbnails() {
        return teaserThumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDaiUrl() {
        return videoDaiUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFinalDocument() {
        return finalDocument;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isUpNextModelStreamShrunk() {
        return upNextModelStreamShrunk;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setAdMidrollBreaks(String adMidrollBreaks) {
        this.adMidrollBreaks = adMidrollBreaks;
    }

    public void setAdMidrollLink(String adMidrollLink) {
        this.adMidrollLink = adMidrollLink;
    }

    public void setAdPostrollLink(String adPostrollLink) {
        this.adPostrollLink = adPostrollLink;
    }

    public void setAdPrerollLink(String adPrerollLink) {
        this.adPrerollLink = adPrerollLink;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setChannelIdent(String channelIdent) {
        this.channelIdent = channelIdent;
    }

    public void setContentMedium(String contentMedium) {
        this.contentMedium = contentMedium;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setDrmMetdata(String drmMetdata) {
        this.drmMetdata = drmMetdata;
    }

    public void setDrmUrl(String drmUrl) {
        this.drmUrl = drmUrl;
    }

    public void setDurationSec(int durationSec) {
        this.durationSec = durationSec;
    }

    public void setFinalDocument(boolean finalDocument) {
        this.finalDocument = finalDocument;
    }

    public void setId(String id) {
        // Changes hashCode, like the setters of title, contentType, documentUrl and videoUrl.
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setLocalStreamOfUpNextModels(List<UpNextModel> localStreamOfUpNextModels) {
        // Leaves upNextModelStreamShrunk as it is, so setting a list while the chain is parked
        // keeps the flag true.
        this.localStreamOfUpNextModels = localStreamOfUpNextModels;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSourceTeaserListLabel(String sourceTeaserListLabel) {
        this.sourceTeaserListLabel = sourceTeaserListLabel;
    }

    public void setStatus(TeaserStatusModel status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeaserRestrictionModels(List<TeaserRestrictionModel> teaserRestrictionModels) {
        this.teaserRestrictionModels = teaserRestrictionModels;
    }

    public void setTeaserThumbnails(List<TeaserThumbnail> teaserThumbnails) {
        this.teaserThumbnails = teaserThumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDaiUrl(String videoDaiUrl) {
        this.videoDaiUrl = videoDaiUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
