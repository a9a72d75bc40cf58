package com.drabelix.sinclairapi.data.response.teaser;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A container for the parsed TeaserResponse data. Use <code>getParsedChannel</code> to attain the
 * channel object, or <code>getParsedPageComponent</code> for its parsed page components.
 */
public class ParsedTeaserResponse {

    /**
     * A class to describe the RSS object of the TeaserResponse.
     */
    public class Rss {

        @SerializedName("channel")
        private ParsedChannel channel;

        /**
         * Retrieve the Channel object of this response.
         *
         * @return the channel object of the response.
         */
        private ParsedChannel getChannel() {
            return channel;
        }
    }

    /**
     * Describes the channel component of the RSS tag.
     */
    public static class ParsedChannel {
        private String description;

        private String id;

        private String link;

        /**
         * Maps the JSON key "pagecomponent" to a list of page components, each holding its own
         * component list.
         */
        @SerializedName("pagecomponent")
        private List<ParsedPageComponent> parsedPageComponent;

        private String title;

        /**
         * Retrieve a series of parsed page components.
         *
         * @return an array of <code>ParsedPageComponent</code> objects holding parsed components.
         */
        private List<ParsedPageComponent> getParsedPageComponent() {
            return parsedPageComponent;
        }

        /**
         * Retrieve the description of this channel.
         *
         * @return a description <code>String</code>.
         */
        public String getDescription() {
            return description;
        }

        /**
         * Retrieve the ID of this channel.
         *
         * @return a channel ID in <code>String</code> format.
         */
        public String getId() {
            return id;
        }

        /**
         * Retrieve the link associated with this channel.
         *
         * @return a link <code>String</code>.
         */
        public String getLink() {
            return link;
        }

        /**
         * Retrieves the title of this channel.
         *
         * @return a <code>String</code> of this channel.
         */
        public String getTitle() {
            return title;
        }

        /**
         * Modify the description of the channel object.
         *
         * @param description the description <code>String</code> to substitute.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Modify the ID of the channel object.
         *
         * @param id the ID <code>String</code> to substitute.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Modify the link for this channel object.
         *
         * @param link the link string to substitute.
         */
        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Modify the parsed page component array.
         *
         * @param parsedPageComponent the new array of <code>ParsedPageComponent</code> objects used
         *                            to substitute.
         */
        public void setParsedPageComponent(List<ParsedPageComponent> parsedPageComponent) {
            this.parsedPageComponent = parsedPageComponent;
        }

        /**
         * Modify the title of the channel object.
         *
         * @param title The title string used to substitute.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    @SerializedName("rss")
    private Rss rss;

    private Rss getRss() {
        return rss;
    }

    /**
     * Retrieves the parsed channel.
     *
     * @return a parsed <code>ParsedChannel</code> object.
     */
    public ParsedChannel getParsedChannel() {
        // Unlike TeaserResponse, there is no null guard: a response without "rss" throws
        // NullPointerException here.
        return getRss().getChannel();
    }

    /**
     * Retrieves a series of parsed page components.
     *
     * @return an array of <code>ParsedPageComponent</code> objects holding the parsed components.
     */
    public List<ParsedPageComponent> getParsedPageComponent() {
        // Throws NullPointerException when either rss or channel is missing; returns null when
        // "pagecomponent" is absent.
        return getRss().getChannel().getParsedPageComponent();
    }
}
