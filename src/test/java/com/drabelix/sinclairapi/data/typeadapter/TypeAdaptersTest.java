/*
 * Checks the Gson adapters that read teaser feeds when a field holds one object where a list is
 * expected, or holds null. One Gson instance, shared by both tests, has an adapter for each of
 * three types: channel, page component and content. Nested JSON therefore passes through each
 * adapter in turn, from channel to page component to item content. Each input is inline JSON under
 * rss.channel.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.junit.Test;

/**
 * Feeds turn a list of one into a single object. The adapters must give the page screen lists
 * either way: rows of components, each with its thumbnails and restrictions.
 */
public class TypeAdaptersTest {

    /**
     * Adapters are registered per class, so Gson calls each one whenever it reaches that type
     * inside a larger document.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ParsedComponent.Content.class, new ThumbnailAdapter())
            .registerTypeAdapter(ParsedPageComponent.class, new PageComponentAdapter())
            .registerTypeAdapter(ParsedTeaserResponse.ParsedChannel.class, new PageChannelAdapter())
            .create();

    @Test
    public void singleObjectsBecomeListsOfOne() {
        // The page component, component, thumbnail and restriction each arrive as single objects,
        // and duration and isLive arrive as strings. An unknown key in the channel must be skipped
        // without breaking the rest of the parse.
        String row = "{\"rss\":{\"channel\":{\"id\":\"row\",\"title\":\"Latest\",\"unknown\":{\"x\":[1]},"
                + "\"pagecomponent\":{\"id\":\"pc\",\"component\":{\"item\":{\"title\":\"Low Tide\",\"category\":\"OTTEpisode\","
                + "\"media:content\":{\"url\":\"http://h/a.m3u8\",\"duration\":\"1480\",\"sinclair:isLive\":\"false\","
                + "\"media:thumbnail\":{\"url\":\"http://h/a.png\",\"width\":\"1280\",\"height\":\"720\"},"
                + "\"media:restriction\":{\"relationship\":\"allow\",\"type\":\"mvpd\"}}}}}}}}";
        ParsedTeaserResponse response = gson.fromJson(row, ParsedTeaserResponse.class);

        assertEquals("Latest", response.getParsedChannel().getTitle());
        List<ParsedPageComponent> pageComponents = response.getParsedPageComponent();
        // Each single object becomes a list of one.
        assertEquals(1, pageComponents.size());
        assertEquals(1, pageComponents.get(0).getParsedComponent().size());
        ParsedComponent.ParsedItem item = pageComponents.get(0).getParsedComponent().get(0).getItem();
        assertEquals("Low Tide", item.getTitle());
        // The item's URL comes from the url inside media:content.
        assertEquals("http://h/a.m3u8", item.getUrl());
        // The string "1480" is read as the number 1480.
        assertEquals(1480, item.getContent().getDuration());
        assertEquals("false", item.getContent().getIsLive());
        assertEquals(1, item.getThumbnails().size());
        assertEquals("720", item.getThumbnails().get(0).getHeight());
        assertEquals("mvpd", item.getContent().getRestriction().get(0).getType());
        // The item has no medium key, and getMedium gives an empty string rather than null.
        assertEquals("", item.getMedium());

        // When Content is parsed on its own, an array of two thumbnails stays a list of two in
        // order, and a missing media:restriction leaves the restriction list null.
        String two = "{\"media:thumbnail\":[{\"url\":\"http://h/1.png\"},{\"url\":\"http://h/2.png\"}],\"medium\":\"video\"}";
        ParsedComponent.Content content = gson.fromJson(two, ParsedComponent.Content.class);
        assertEquals(2, content.getThumbnail().size());
        assertEquals("http://h/2.png", content.getThumbnail().get(1).getUrl());
        assertNull(content.getRestriction());
    }

    @Test
    public void nullListsAndBooleanFlagsLeaveTheRestReadable() {
        // isLive arrives as a JSON boolean and thumbnail and restriction as explicit nulls. The
        // channel title comes after the page component, so the adapter must keep reading past it.
        String row = "{\"rss\":{\"channel\":{\"pagecomponent\":{\"component\":{\"item\":{\"title\":\"On Now\","
                + "\"media:content\":{\"sinclair:isLive\":true,\"media:thumbnail\":null,\"media:restriction\":null,"
                + "\"url\":\"http://h/l.m3u8\"}}}},\"title\":\"Live\"}}}";
        ParsedTeaserResponse response = gson.fromJson(row, ParsedTeaserResponse.class);
        assertEquals("Live", response.getParsedChannel().getTitle());
        ParsedComponent.ParsedItem item = response.getParsedPageComponent().get(0).getParsedComponent().get(0).getItem();
        // The boolean true is read as the string "true".
        assertEquals("true", item.getContent().getIsLive());
        assertEquals("http://h/l.m3u8", item.getUrl());
        // An explicit null thumbnail gives a null list, not an empty one.
        assertNull(item.getContent().getThumbnail());

        // A null page component still lets the title that follows it be read.
        assertEquals("Empty", gson.fromJson("{\"rss\":{\"channel\":{\"pagecomponent\":null,\"title\":\"Empty\"}}}",
                ParsedTeaserResponse.class).getParsedChannel().getTitle());
        // A null component inside a page component still lets the id be read.
        assertEquals("pc", gson.fromJson("{\"component\":null,\"id\":\"pc\"}", ParsedPageComponent.class).getId());
    }
}
