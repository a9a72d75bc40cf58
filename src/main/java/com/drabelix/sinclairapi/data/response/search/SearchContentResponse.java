/*
 * Reads a search reply shaped as rss, then channel, then pagecomponent, and exposes only the
 * parsed component list at the end of that chain. The channel's description, link and title are
 * reachable only through the channel object, which stays private here.
 */
package com.drabelix.sinclairapi.data.response.search;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchContentResponse {

    @SerializedName("rss")
    private Rss rss;

    private ParsedChannel getParsedChannel() {
        return getRss().getChannel();
    }

    private Rss getRss() {
        return rss;
    }

    /**
     * Walks from rss to channel to page component with no null checks, so a reply missing any of
     * these levels makes the call throw NullPointerException.
     */
    public List<ParsedComponent> getParsedComponents() {
        return getRss().getChannel().getParsedPageComponent().getParsedComponent();
    }

    public class ParsedChannel {

        private String description;

        private String link;

        private String title;

        @SerializedName("pagecomponent")
        private ParsedPageComponent parsedPageComponent;

        private ParsedPageComponent getParsedPageComponent() {
            return parsedPageComponent;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    public class Rss {
        @SerializedName("channel")
        private ParsedChannel channel;

        private ParsedChannel getChannel() {
            return channel;
        }

    }
}
