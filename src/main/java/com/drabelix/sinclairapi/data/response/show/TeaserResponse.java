package com.drabelix.sinclairapi.data.response.show;

import com.google.gson.annotations.SerializedName;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

/**
 * A container for the TeaserResponse data. Use <code>getParsedChannel()</code> or
 * <code>getParsedItem()</code> to access the parsed data; both return <code>null</code> when the
 * rss or channel data is missing.
 */
public class TeaserResponse {

    /**
     * A class to describe the RSS object of the TeaserResponse.
     */
    private class Rss {

        /**
         * Gson fills this field by reflection, so it stays null when the JSON has no "channel"
         * key.
         */
        @SerializedName("channel")
        private Channel channel;

        /**
         * Retrieve the Channel object of this response.
         *
         * @return the channel object of the response.
         */
        private Channel getChannel() {
            return channel;
        }
    }

    /**
     * A class to describe the channel object of the RSS component of the TeaserResponse.
     */
    public class Channel {
        private String description;

        private String id;

        @SerializedName("item")
        private ParsedComponent.ParsedItem item;

        private String link;

        private String title;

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
         * Retrieve the parsed item of this channel.
         *
         * @return a <code>ParsedItem</code> object.
         */
        public ParsedComponent.ParsedItem getItem() {
            return item;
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
         * Modify the ID of a channel.
         *
         * @param id the channel ID to substitute.
         */
        public void setId(String id) {
            this.id = id;
        }
    }

    @SerializedName("rss")
    private Rss rss;

    private Rss getRss() {
        return rss;
    }

    /**
     * Retrieve the item of this parsed teaser.
     *
     * @return a <code>ParsedItem</code> object, or <code>null</code> if there is no channel.
     */
    public ParsedComponent.ParsedItem getParsedItem() {
        // Both levels are checked because Gson leaves rss null when the "rss" key is absent and
        // channel null when "channel" is absent; a null item inside a present channel is still
        // returned as null.
        if (rss == null || rss.getChannel() == null) {
            return null;
        }
        return getRss().getChannel().getItem();
    }

    /**
     * Retrieve the parsed teaser channel object.
     *
     * @return a <code>TeaserResponse.Channel</code> object, or <code>null</code> if there is none.
     */
    public Channel getParsedChannel() {
        // Same guard as getParsedItem, so callers get null instead of a NullPointerException on a
        // response without rss or channel data.
        if (rss == null || rss.getChannel() == null) {
            return null;
        }
        return getRss().getChannel();
    }
}
