/*
 * Deserialization model for a component tree. Each ParsedComponent holds one ParsedItem and a list
 * of ParsedChildComponent wrappers, and each wrapper points to another ParsedComponent, so trees
 * nest recursively. ParsedItem carries feed-style fields, several of them under colon-namespaced
 * keys mapped by @SerializedName, and most of its media getters forward to a nested Content
 * object. Content is a static nested class with its own small value classes for categories,
 * thumbnails, ads, restrictions and action settings. Unlike ParsedItem, it also has setters, so
 * its fields can be changed after parsing.
 */
package com.drabelix.sinclairapi.data.response.common;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ParsedComponent {

    @SerializedName("item")
    private ParsedItem item;

    /**
     * Null rather than empty when the childcomponent key is absent, since nothing initializes it;
     * code walking the tree must check it before iterating.
     */
    @SerializedName("childcomponent")
    private List<ParsedChildComponent> parsedChildComponents;

    /**
     * Null when the item key is absent; nothing here creates a default item.
     */
    public ParsedItem getItem() {
        return item;
    }

    public List<ParsedChildComponent> getParsedChildComponents() {
        return parsedChildComponents;
    }

    // **************************************** INNER CLASSES *******************************************************//
    public class ParsedItem {

        /**
         * An object rather than a plain string: the guid node carries its text under content, plus
         * a permalink flag.
         */
        @SerializedName("guid")
        private Guid guid;

        private String link;
        private String description;
        private String category;
        private String title;
        private String pubDate;
        private String linkType;

        /**
         * Source of the URL, thumbnails, logo, medium and scheme returned by the forwarding
         * getters below.
         */
        @SerializedName("media:content")
        private Content content;

        /**
         * Item-level status. Content has its own status under the same key, and the two are read
         * independently.
         */
        @SerializedName("media:status")
        private Status status;

        @SerializedName("sinclair:show")
        private ParsedShow show;

        /**
         * Only its id is used, read through getSeasonId, which returns null if the season key is
         * absent.
         */
        @SerializedName("sinclair:season")
        private Season season;

        @SerializedName("sinclair:pagecomponent")
        private SinclairPageComponent sinclairPageComponent;

        public String getCategory() {
            return category;
        }

        public Content getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public Guid getGuid() {
            return guid;
        }

        public String getLink() {
            return link;
        }

        public String getLinkType() {
            return linkType;
        }

        /**
         * This getter and the others that forward to content need content to be non-null, or they
         * throw NullPointerException. Among the getters that reach into a nested object, only
         * getSeasonId checks it for null.
         */
        public Content.Thumbnail getLogo() {
            return content.getLogo();
        }

        public String getMedium() {
            return content.getMedium();
        }

        public String getPubDate() {
            return pubDate;
        }

        /**
         * Guards against a missing category inside Content by returning null, but content itself
         * must still be present.
         */
        public String getScheme() {
            return content.getCategoryScheme();
        }

        /**
         * Returns null instead of throwing when the season key was absent.
         */
        public String getSeasonId() {
            return season == null ? null : season.getId();
        }

        public ParsedShow getShow() {
            return show;
        }

        public SinclairPageComponent getSinclairPageComponent() {
            return sinclairPageComponent;
        }

        public Status getStatus() {
            return status;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this item.
         */
        public List<Content.Thumbnail> getThumbnails() {
            return content.getThumbnail();
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return content.getUrl();
        }

        /**
         * Returns the sinclair:url value, which is separate from the plain url returned by getUrl.
         */
        public String getUrlDai() {
            return content.getSinclairUrl();
        }

        /**
         * The only setter on ParsedItem, so linkType is the one item field that can be changed
         * after parsing.
         */
        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        /**
         * The permalink flag is a primitive, so it reads false when the JSON omits it.
         */
        public class Guid {
            private String content;
            private boolean isPermaLink;

            public String getContent() {
                return content;
            }

            public boolean isPermaLink() {
                return isPermaLink;
            }
        }

        public class Status {

            private String state;
            private String reason;

            @SerializedName("sinclair:displayText")
            private String displayText;

            public String getDisplayText() {
                return displayText;
            }

            public String getReason() {
                return reason;
            }

            public String getState() {
                return state;
            }
        }

        /**
         * Only the show node's id is mapped. getShow returns the whole object, which is null when
         * the key is absent.
         */
        public class ParsedShow {
            private String id;

            public String getId() {
                return id;
            }
        }

        public class Season {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * Mapped from sinclair:pagecomponent; both id and content are plain strings.
         */
        public class SinclairPageComponent {
            private String id;
            private String content;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * Static, unlike the sibling ParsedItem, so an instance needs no enclosing ParsedComponent and
     * can be created and filled through the setters.
     */
    public static class Content {

        @SerializedName("media:category")
        private Category category;

        /**
         * A list, so the key must hold a JSON array; a single object here fails to parse.
         */
        @SerializedName("media:thumbnail")
        private List<Thumbnail> thumbnail;

        /**
         * The same Thumbnail shape as the list entries, but a single object.
         */
        @SerializedName("sinclair:logo")
        private Thumbnail logo;

        /**
         * Wrapped text: getMediaTitle and getMediaDescription unwrap its content field and return
         * null when the wrapper is missing.
         */
        @SerializedName("media:title")
        private StringContent mediaTitle;

        @SerializedName("media:description")
        private StringContent mediaDescription;

        @SerializedName("sinclair:url")
        private String sinclairUrl;

        /**
         * Unlike preroll and postroll, which are plain strings, midroll is an object holding
         * content plus a breaks string.
         */
        @SerializedName("sinclair:ad_midroll")
        private AdBundle adMidroll;

        @SerializedName("sinclair:ad_postroll")
        private String adPostroll;

        @SerializedName("sinclair:ad_preroll")
        private String adPreroll;

        @SerializedName("media:restriction")
        private List<Restriction> restriction;

        /**
         * The DRM value and its URL come under separate keys; DrmVaildateRequest sends a value
         * under the same sinclair:drm key.
         */
        @SerializedName("sinclair:drm")
        private String sinclairDrm;

        @SerializedName("sinclair:drm_url")
        private String sinclairDrmUrl;

        @SerializedName("sinclair:action")
        private String action;

        @SerializedName("sinclair:action_value")
        private String actionValue;

        /**
         * Only action_config is structured; action and action_value are plain strings.
         */
        @SerializedName("sinclair:action_config")
        private ActionConfig actionConfig;

        @SerializedName("sinclair:attribution")
        private String attribution;

        @SerializedName("media:status")
        private ParsedItem.Status status;

        /**
         * Kept as strings, not booleans, so callers must interpret the text themselves.
         */
        @SerializedName("sinclair:isLive")
        private String isLive;

        @SerializedName("sinclair:isLiveProgram")
        private String isLiveProgram;

        @SerializedName("sinclair:ident")
        private String ident;

        /**
         * A primitive, so it reads 0 when the duration key is absent, while the four strings below
         * stay null.
         */
        private int duration;
        private String medium;
        private String expression;
        private String type;
        private String url;

        public String getAction() {
            return action;
        }

        public ActionConfig getActionConfig() {
            return actionConfig;
        }

        public String getActionValue() {
            return actionValue;
        }

        public AdBundle getAdMidroll() {
            return adMidroll;
        }

        public String getAdPostroll() {
            return adPostroll;
        }

        public String getAdPreroll() {
            return adPreroll;
        }

        public String getAttribution() {
            return attribution;
        }

        /**
         * Null-safe on category: with no media:category key, for example, it returns null rather
         * than throwing.
         */
        public String getCategoryScheme() {
            return null == category ? null : category.getScheme();
        }

        public int getDuration() {
            return duration;
        }

        public String getExpression() {
            return expression;
        }

        public String getIdent() {
            return ident;
        }

        public String getIsLive() {
            return isLive;
        }

        public String getIsLiveProgram() {
            return isLiveProgram;
        }

        public Thumbnail getLogo() {
            return logo;
        }

        public String getMediaDescription() {
            return null == mediaDescription ? null : mediaDescription.getContent();
        }

        public String getMediaTitle() {
            return null == mediaTitle ? null : mediaTitle.getContent();
        }

        public String getMedium() {
            return medium;
        }

        public List<Restriction> getRestriction() {
            return restriction;
        }

        public String getSinclairDrm() {
            return sinclairDrm;
        }

        public String getSinclairDrmUrl() {
            return sinclairDrmUrl;
        }

        public String getSinclairUrl() {
            return sinclairUrl;
        }

        public ParsedItem.Status getStatus() {
            return status;
        }

        public List<Thumbnail> getThumbnail() {
            return thumbnail;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The setters below replace fields one at a time with no validation, so a Content can be
         * built or adjusted outside parsing.
         */
        public void setAction(String action) {
            this.action = action;
        }

        public void setActionConfig(ActionConfig actionConfig) {
            this.actionConfig = actionConfig;
        }

        public void setActionValue(String actionValue) {
            this.actionValue = actionValue;
        }

        public void setAdMidroll(AdBundle adMidroll) {
            this.adMidroll = adMidroll;
        }

        public void setAdPostroll(String adPostroll) {
            this.adPostroll = adPostroll;
        }

        public void setAdPreroll(String adPreroll) {
            this.adPreroll = adPreroll;
        }

        public void setAttribution(String attribution) {
            this.attribution = attribution;
        }

        public void setCategory(Category category) {
            this.category = category;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public void setIsLiveProgram(String isLiveProgram) {
            this.isLiveProgram = isLiveProgram;
        }

        public void setLogo(Thumbnail logo) {
            this.logo = logo;
        }

        public void setMediaDescription(StringContent mediaDescription) {
            this.mediaDescription = mediaDescription;
        }

        public void setMediaTitle(StringContent mediaTitle) {
            this.mediaTitle = mediaTitle;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setRestriction(List<Restriction> restriction) {
            this.restriction = restriction;
        }

        public void setSinclairDrm(String sinclairDrm) {
            this.sinclairDrm = sinclairDrm;
        }

        public void setSinclairDrmUrl(String sinclairDrmUrl) {
            this.sinclairDrmUrl = sinclairDrmUrl;
        }

        public void setSinclairUrl(String sinclairUrl) {
            this.sinclairUrl = sinclairUrl;
        }

        public void setStatus(ParsedItem.Status status) {
            this.status = status;
        }

        public void setThumbnail(List<Thumbnail> thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public class AdBundle {

            private String content;
            private String breaks;

            public String getBreaks() {
                return breaks;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Only the scheme attribute is mapped; getCategoryScheme reads it through the enclosing
         * Content.
         */
        public class Category {
            private String scheme;

            public String getScheme() {
                return scheme;
            }
        }

        /**
         * Entries of Content.restriction. Relationship, type and content are kept as raw strings
         * with no interpretation.
         */
        public class Restriction {
            private String relationship;
            private String type;
            private String content;

            public String getContent() {
                return content;
            }

            public String getRelationship() {
                return relationship;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Static, with an implicit no-argument constructor, so Gson runs the field initializer. A
         * missing station key therefore leaves an empty list rather than null.
         */
        public static class ActionConfig {
            @SerializedName("city")
            private String city;

            @SerializedName("station")
            private List<String> station = new ArrayList<>();

            public String getCity() {
                return city;
            }

            public List<String> getStation() {
                return station;
            }
        }

        /**
         * Unwrapped by getMediaTitle and getMediaDescription; the text sits under content.
         */
        public class StringContent {
            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * Width and height arrive as strings and are not converted to numbers here.
         */
        public class Thumbnail {
            private String url;
            private String width;
            private String height;
            private String text;

            public String getHeight() {
                return height;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public String getWidth() {
                return width;
            }

        }
    }
}
