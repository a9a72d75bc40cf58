/*
 * Reads a channel object key by key into a ParsedChannel, copying id, title, description and link
 * as strings and turning its pagecomponent value, one object or an array, into a list. A private
 * Gson parses each page component, sending ParsedPageComponent through PageComponentAdapter and
 * Content through ThumbnailAdapter, so this adapter sits one level above those two in the parsing
 * chain. Keys it does not recognise are skipped, and keys that never appear leave the
 * ParsedChannel fields as its constructor set them.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

/**
 * Transforms page channel, so that {@link ParsedTeaserResponse.ParsedChannel} results
 * in {@link List<ParsedPageComponent>} and {@link ParsedPageComponent} .
 */
public class PageChannelAdapter extends TypeAdapter<ParsedTeaserResponse.ParsedChannel> {

    private Gson mGson;

    public PageChannelAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * Creates a fresh Gson on each call; ParsedChannel itself is not registered on it, so nested
     * parsing and the reflective write never re-enter this adapter.
     */
    public static Gson getGsonWithTypeAdapters() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(ParsedComponent.Content.class, new ThumbnailAdapter());
        builder.registerTypeAdapter(ParsedPageComponent.class, new PageComponentAdapter());

        return builder.create();
    }

    @Override
    public ParsedTeaserResponse.ParsedChannel read(JsonReader in) throws IOException {
        ParsedTeaserResponse.ParsedChannel pageChannel = new ParsedTeaserResponse.ParsedChannel();
        // The reader must be positioned at an object, or beginObject throws IllegalStateException;
        // a key that appears twice simply overwrites the earlier value.
        in.beginObject();
        while (in.hasNext()) {
            String token = in.nextName();
            switch (token) {
                case "id":
                    // nextString also accepts a number and returns its text, but a JSON null or
                    // boolean here throws IllegalStateException.
                    pageChannel.setId(in.nextString());
                    break;
                case "title":
                    pageChannel.setTitle(in.nextString());
                    break;
                case "description":
                    pageChannel.setDescription(in.nextString());
                    break;
                case "link":
                    pageChannel.setLink(in.nextString());
                    break;
                // Accepts either an array or a single object. Any other value, such as null, is
                // skipped so the reader stays aligned.
                case "pagecomponent":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        List<ParsedPageComponent> dataList = new ArrayList<>();

                        while (in.peek() != JsonToken.END_ARRAY) {
                            dataList.add(mGson.fromJson(in, ParsedPageComponent.class));
                        }
                        in.endArray();
                        pageChannel.setParsedPageComponent(dataList);
                    } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                        List<ParsedPageComponent> dataList = new ArrayList<>();
                        dataList.add(mGson.fromJson(in, ParsedPageComponent.class));
                        pageChannel.setParsedPageComponent(dataList);
                    } else {
                        in.skipValue();
                    }
                    break;
                default:
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return pageChannel;
    }

    @Override
    public void write(JsonWriter out, ParsedTeaserResponse.ParsedChannel value) throws IOException {
        // The private Gson has no adapter for ParsedChannel, so the channel is written in Gson's
        // default reflective object form.
        mGson.toJson(value, ParsedTeaserResponse.ParsedChannel.class, out);
    }
}
