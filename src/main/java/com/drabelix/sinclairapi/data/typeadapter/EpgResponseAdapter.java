/*
 * Parses an EPG response body that may be a single bundle object or an array of bundles into an
 * EpgResponse holding a list of EpgResponseBundle. A private Gson reads each bundle and sends
 * nested ParsedChannel values through PageChannelAdapter and CategoryBundle values through
 * CategoryAdapter, so those nested single-or-array shapes are normalised on the way down. The
 * constructor builds that Gson once per adapter instance, and every read reuses it.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.epg.EpgProgram;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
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
 * Transforms EpgResponse, so that {@link EpgResponse} results in {@link List<EpgResponse.EpgResponseBundle>} and
 * {@link EpgResponse.EpgResponseBundle} - with sub-items also processed based on their
 * {@link EpgResponse} items.
 */
public class EpgResponseAdapter extends TypeAdapter<EpgResponse> {


    private Gson mGson;

    public EpgResponseAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * Returns a new Gson on every call; it registers no adapter for EpgResponse, so reading a
     * bundle does not call back into this read method.
     */
    public static Gson getGsonWithTypeAdapters() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(ParsedTeaserResponse.ParsedChannel.class, new PageChannelAdapter());
        builder.registerTypeAdapter(EpgProgram.CategoryBundle.class, new CategoryAdapter());

        return builder.create();
    }

    @Override
    public EpgResponse read(JsonReader in) throws IOException {
        EpgResponse response = new EpgResponse();

        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            List<EpgResponse.EpgResponseBundle> dataList = new ArrayList<>();

            while (in.peek() != JsonToken.END_ARRAY) {
                dataList.add(mGson.fromJson(in, EpgResponse.EpgResponseBundle.class));
            }
            in.endArray();
            response.setEpgResponseBundles(dataList);
        } else {
            // A lone bundle is still wrapped in a one-element list, so callers get a list from
            // either shape.
            List<EpgResponse.EpgResponseBundle> dataList = new ArrayList<>();
            dataList.add(mGson.fromJson(in, EpgResponse.EpgResponseBundle.class));
            response.setEpgResponseBundles(dataList);
        }
        return response;
    }

    @Override
    public void write(JsonWriter out, EpgResponse value) throws IOException {

    }
}
