package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n.b.c.b0.a;
import n.b.c.b0.b;
import n.b.c.b0.c;
import n.b.c.f;
import n.b.c.w;

/**
 * Transforms component content, so that {@link ParsedComponent.Content} results
 * in {@link List<ParsedComponent.Content.Thumbnail>} and {@link ParsedComponent.Content.Restriction} .
 */
public class ThumbnailAdapter extends w<ParsedComponent.Content> {

    private f mGson;

    public ThumbnailAdapter() {
        // A plain Gson with no adapters. Nested types are parsed by reflection, which is why the
        // array-or-object cases are handled by hand here.
        mGson = new f();
    }

    @Override
    public ParsedComponent.Content read(a in) throws IOException {
        ParsedComponent.Content content = new ParsedComponent.Content();
        // Medium defaults to an empty string instead of null when the key is absent.
        content.setMedium("");
        in.c();
        while (in.k()) {
            String token = in.s();
            // Keys include namespace prefixes such as "media:" and "sinclair:" and must match
            // exactly. Duplicate keys overwrite earlier values.
            switch (token) {
                case "media:category":
                    content.setCategory(mGson.i(in, ParsedComponent.Content.Category.class));
                    break;
                case "type":
                    content.setType(in.w());
                    break;
                case "media:title":
                    content.setMediaTitle(mGson.i(in, ParsedComponent.Content.StringContent.class));
                    break;
                case "medium":
                    content.setMedium(in.w());
                    break;
                case "media:description":
                    content.setMediaDescription(mGson.i(in, ParsedComponent.Content.StringContent.class));
                    break;
                case "sinclair:logo":
                    content.setLogo(mGson.i(in, ParsedComponent.Content.Thumbnail.class));
                    break;
                case "media:status":
                    content.setStatus(mGson.i(in, ParsedComponent.ParsedItem.Status.class));
                    break;
                case "url":
                    content.setUrl(in.w());
                    break;
                case "media:thumbnail":
                    // Thumbnails can be an array or one object, and both give a list. For one
                    // object, the list holds a single thumbnail.
                    if (in.N() == b.BEGIN_ARRAY) {
                        in.b();
                        List<ParsedComponent.Content.Thumbnail> dataList = new ArrayList<>();

                        while (in.N() != b.END_ARRAY) {
                            dataList.add(mGson.i(in, ParsedComponent.Content.Thumbnail.class));
                        }
                        in.g();
                        content.setThumbnail(dataList);
                    } else if (in.N() == b.BEGIN_OBJECT) {
                        ParsedComponent.Content.Thumbnail thumbnail = mGson.i(in, ParsedComponent.Content.Thumbnail.class);
                        List<ParsedComponent.Content.Thumbnail> dataList = new ArrayList<>();
                        dataList.add(thumbnail);
                        content.setThumbnail(dataList);
                    }
                    break;
                case "media:restriction":
                    // Restrictions are normalised the same way as thumbnails, as an array or a
                    // single object in a one-element list.
                    if (in.N() == b.BEGIN_ARRAY) {
                        in.b();
                        List<ParsedComponent.Content.Restriction> dataList = new ArrayList<>();

                        while (in.N() != b.END_ARRAY) {
                            dataList.add(mGson.i(in, ParsedComponent.Content.Restriction.class));
                        }
                        in.g();
                        content.setRestriction(dataList);
                    } else if (in.N() == b.BEGIN_OBJECT) {
                        ParsedComponent.Content.Restriction restriction = mGson.i(in, ParsedComponent.Content.Restriction.class);
                        List<ParsedComponent.Content.Restriction> dataList = new ArrayList<>();
                        dataList.add(restriction);
                        content.setRestriction(dataList);
                    }
                    break;
                case "expression":
                    content.setExpression(in.w());
                    break;
                case "duration":
                    // Read as a double, so a numeric string is also accepted by the lenient
                    // reader, but a non-numeric value throws.
                    content.setDuration(in.q());
                    break;
                case "sinclair:ident":
                    content.setIdent(in.w());
                    break;
                case "sinclair:action":
                    content.setAction(in.w());
                    break;
                case "sinclair:action_value":
                    content.setActionValue(in.w());
                    break;
                case "sinclair:action_config":
                    content.setActionConfig(mGson.i(in, ParsedComponent.Content.ActionConfig.class));
                    break;
                case "sinclair:ad_preroll":
                    content.setAdPreroll(in.w());
                    break;
                case "sinclair:ad_midroll":
                    content.setAdMidroll(mGson.i(in, ParsedComponent.Content.AdBundle.class));
                    break;
                case "sinclair:ad_postroll":
                    content.setAdPostroll(in.w());
                    break;
                case "sinclair:attribution":
                    content.setAttribution(in.w());
                    break;
                case "sinclair:isLive":
                    // Read as strings, so a boolean literal in the JSON is returned as its text.
                    content.setIsLive(in.w());
                    break;
                case "sinclair:isLiveProgram":
                    content.setIsLiveProgram(in.w());
                    break;
                case "sinclair:url":
                    content.setSinclairUrl(in.w());
                    break;
                case "sinclair:drm":
                    content.setSinclairDrm(in.w());
                    break;
                case "sinclair:drm_url":
                    content.setSinclairDrmUrl(in.w());
                    break;
                default:
                    // Skipping unknown values keeps parsing working when the feed adds fields.
                    in.i0();
                    break;
            }
        }
        // Consumes this object's closing brace, which is needed for the caller's array loop to
        // advance.
        in.h();


        return content;
    }

    @Override
    public void write(c out, ParsedComponent.Content value) throws IOException {
        mGson.z(value, ParsedComponent.Content.class, out);
    }
}
