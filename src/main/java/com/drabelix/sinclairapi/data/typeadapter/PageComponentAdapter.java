/*
 * Reads a page component object into a ParsedPageComponent, taking its id as a string and turning
 * its component value, one object or an array, into a list of ParsedComponent. A private Gson with
 * only ThumbnailAdapter registered parses each ParsedComponent reflectively, so any Content inside
 * a component goes through that adapter. PageChannelAdapter registers this class for its own
 * pagecomponent entries, which places it between the channel and content levels.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;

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
 * Transforms page component, so that {@link ParsedPageComponent} results
 * in {@link List<ParsedComponent>} .
 */
public class PageComponentAdapter extends TypeAdapter<ParsedPageComponent> {

    private Gson mGson;

    public PageComponentAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * Builds a new Gson on each call with no adapter for ParsedComponent or ParsedPageComponent,
     * so reads and the reflective write do not loop back into this class.
     */
    public static Gson getGsonWithTypeAdapters() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(ParsedComponent.Content.class, new ThumbnailAdapter());

        return builder.create();
    }

    @Override
    public ParsedPageComponent read(JsonReader in) throws IOException {
        ParsedPageComponent pageComponent = new ParsedPageComponent();
        in.beginObject();
        while (in.hasNext()) {
            String token = in.nextName();
            switch (token) {
                case "id":
                    // A numeric id is accepted as its text; a JSON null or boolean here throws
                    // IllegalStateException.
                    pageComponent.setId(in.nextString());
                    break;
                // Normalises one object or an array into a list. A null or scalar value is
                // skipped.
                case "component":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        List<ParsedComponent> dataList = new ArrayList<>();

                        while (in.peek() != JsonToken.END_ARRAY) {
                            dataList.add(mGson.fromJson(in, ParsedComponent.class));
                        }
                        in.endArray();
                        pageComponent.setParsedComponent(dataList);
                    } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                        List<ParsedComponent> dataList = new ArrayList<>();
                        dataList.add(mGson.fromJson(in, ParsedComponent.class));
                        pageComponent.setParsedComponent(dataList);
                    } else {
                        in.skipValue();
                    }
                    break;
                default:
                    // Unknown keys are consumed whole, so the next nextName call lands on a key.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return pageComponent;
    }

    @Override
    public void write(JsonWriter out, ParsedPageComponent value) throws IOException {
        mGson.toJson(value, ParsedPageComponent.class, out);
    }
}
