/*
 * Reads a media content object into a ParsedComponent.Content by matching each key, many of them
 * namespaced with a prefix and a colon, to a setter. Scalar keys are taken with nextString or
 * nextInt, while structured keys go to a plain Gson that maps Category, StringContent, Thumbnail,
 * Status, ActionConfig and AdBundle reflectively. The thumbnail and restriction keys accept one
 * object or an array and end up as lists in either case. Unrecognised keys are skipped.
 * PageChannelAdapter and PageComponentAdapter both register this class for Content, which makes it
 * the innermost step of that parsing chain.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Transforms component content, so that {@link ParsedComponent.Content} results
 * in {@link List<ParsedComponent.Content.Thumbnail>} and {@link ParsedComponent.Content.Restriction} .
 */
public class ThumbnailAdapter extends TypeAdapter<ParsedComponent.Content> {

    /**
     * A plain Gson with no adapters; because Content is not registered on it, nested objects never
     * route back into this adapter.
     */
    private Gson mGson;

    public ThumbnailAdapter() {
        mGson = new Gson();
    }

    @Override
    public ParsedComponent.Content read(JsonReader in) throws IOException {
        ParsedComponent.Content content = new ParsedComponent.Content();
        // Seeded with an empty string so medium is non-null even when the key is absent; a later
        // medium key replaces it.
        content.setMedium("");
        // Requires the reader to sit on an object; any other token makes beginObject throw
        // IllegalStateException.
        in.beginObject();
        while (in.hasNext()) {
            String token = in.nextName();
            switch (token) {
                case "media:category":
                    // The plain Gson consumes one whole nested value, so the reader is left on the
                    // next key.
                    content.setCategory(mGson.fromJson(in, ParsedComponent.Content.Category.class));
                    break;
                case "type":
                    // String keys use nextString, which returns a number's text too but throws
                    // IllegalStateException on a JSON null, boolean, object or array.
                    content.setType(in.nextString());
                    break;
                case "media:title":
                    content.setMediaTitle(mGson.fromJson(in, ParsedComponent.Content.StringContent.class));
                    break;
                case "medium":
                    content.setMedium(in.nextString());
                    break;
                case "media:description":
                    content.setMediaDescription(mGson.fromJson(in, ParsedComponent.Content.StringContent.class));
                    break;
                case "sinclair:logo":
                    content.setLogo(mGson.fromJson(in, ParsedComponent.Content.Thumbnail.class));
                    break;
                case "media:status":
                    content.setStatus(mGson.fromJson(in, ParsedComponent.ParsedItem.Status.class));
                    break;
                case "url":
                    content.setUrl(in.nextString());
                    break;
                case "media:thumbnail":
                    // Normalised to a list: an array gives one Thumbnail per element in order, a
                    // single object gives a one-element list, and null or any scalar is skipped,
                    // leaving the thumbnail field as it was.
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        List<ParsedComponent.Content.Thumbnail> dataList = new ArrayList<>();

                        while (in.peek() != JsonToken.END_ARRAY) {
                            dataList.add(mGson.fromJson(in, ParsedComponent.Content.Thumbnail.class));
                        }
                        in.endArray();
                        content.setThumbnail(dataList);
                    } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                        ParsedComponent.Content.Thumbnail thumbnail = mGson.fromJson(in, ParsedComponent.Content.Thumbnail.class);
                        List<ParsedComponent.Content.Thumbnail> dataList = new ArrayList<>();
                        dataList.add(thumbnail);
                        content.setThumbnail(dataList);
                    } else {
                        in.skipValue();
                    }
                    break;
                case "media:restriction":
                    // Same single-or-array handling as the media:thumbnail case, producing a list
                    // of Restriction.
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        List<ParsedComponent.Content.Restriction> dataList = new ArrayList<>();

                        while (in.peek() != JsonToken.END_ARRAY) {
                            dataList.add(mGson.fromJson(in, ParsedComponent.Content.Restriction.class));
                        }
                        in.endArray();
                        content.setRestriction(dataList);
                    } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                        ParsedComponent.Content.Restriction restriction = mGson.fromJson(in, ParsedComponent.Content.Restriction.class);
                        List<ParsedComponent.Content.Restriction> dataList = new ArrayList<>();
                        dataList.add(restriction);
                        content.setRestriction(dataList);
                    } else {
                        in.skipValue();
                    }
                    break;
                case "expression":
                    content.setExpression(in.nextString());
                    break;
                case "duration":
                    // Read as an int, so a numeric string is also accepted, but a non-numeric or
                    // fractional value throws.
                    content.setDuration(in.nextInt());
                    break;
                case "sinclair:ident":
                    content.setIdent(in.nextString());
                    break;
                case "sinclair:action":
                    content.setAction(in.nextString());
                    break;
                case "sinclair:action_value":
                    content.setActionValue(in.nextString());
                    break;
                case "sinclair:action_config":
                    content.setActionConfig(mGson.fromJson(in, ParsedComponent.Content.ActionConfig.class));
                    break;
                case "sinclair:ad_preroll":
                    content.setAdPreroll(in.nextString());
                    break;
                case "sinclair:ad_midroll":
                    // Midroll is an object parsed into AdBundle, unlike preroll and postroll,
                    // which are read as plain strings.
                    content.setAdMidroll(mGson.fromJson(in, ParsedComponent.Content.AdBundle.class));
                    break;
                case "sinclair:ad_postroll":
                    content.setAdPostroll(in.nextString());
                    break;
                case "sinclair:attribution":
                    content.setAttribution(in.nextString());
                    break;
                case "sinclair:isLive":
                    // Read as strings; a boolean literal for isLive is stored as its text.
                    if (in.peek() == JsonToken.BOOLEAN) {
                        content.setIsLive(String.valueOf(in.nextBoolean()));
                    } else {
                        content.setIsLive(in.nextString());
                    }
                    break;
                case "sinclair:isLiveProgram":
                    // Unlike isLive, this key has no boolean branch, so it accepts only a string
                    // or number; true or false here throws IllegalStateException.
                    content.setIsLiveProgram(in.nextString());
                    break;
                case "sinclair:url":
                    content.setSinclairUrl(in.nextString());
                    break;
                case "sinclair:drm":
                    content.setSinclairDrm(in.nextString());
                    break;
                case "sinclair:drm_url":
                    content.setSinclairDrmUrl(in.nextString());
                    break;
                default:
                    // skipValue discards the entire value, nested or not, so unknown keys never
                    // break the key loop.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();


        return content;
    }

    @Override
    public void write(JsonWriter out, ParsedComponent.Content value) throws IOException {
        // Writes Content through Gson's default reflective mapping, since no adapter for Content
        // is registered on this Gson; the key matching in read plays no part in output.
        mGson.toJson(value, ParsedComponent.Content.class, out);
    }
}
