package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n.b.c.b0.a;
import n.b.c.b0.b;
import n.b.c.b0.c;
import n.b.c.f;
import n.b.c.g;
import n.b.c.w;

/**
 * Transforms page channel, so that {@link ParsedTeaserResponse.ParsedChannel} results
 * in {@link List<ParsedPageComponent>} and {@link ParsedPageComponent} .
 */
public class PageChannelAdapter extends w<ParsedTeaserResponse.ParsedChannel> {

    private f mGson;

    public PageChannelAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * The page component adapter registered here uses its own Gson with the thumbnail adapter, so
     * content is normalised at both levels.
     */
    public static f getGsonWithTypeAdapters() {
        g builder = new g();

        builder.c(ParsedComponent.Content.class, new ThumbnailAdapter());
        builder.c(ParsedPageComponent.class, new PageComponentAdapter());

        return builder.b();
    }

    @Override
    public ParsedTeaserResponse.ParsedChannel read(a in) throws IOException {
        ParsedTeaserResponse.ParsedChannel pageChannel = new ParsedTeaserResponse.ParsedChannel();
        // Expects an object, and any other token makes the reader throw.
        in.c();
        while (in.k()) {
            String token = in.s();
            // Keys are matched exactly and case-sensitively. Unknown keys are skipped with their
            // whole value so the reader stays aligned.
            switch (token) {
                case "id":
                    pageChannel.setId(in.w());
                    break;
                case "title":
                    pageChannel.setTitle(in.w());
                    break;
                case "description":
                    pageChannel.setDescription(in.w());
                    break;
                case "link":
                    pageChannel.setLink(in.w());
                    break;
                // Accepts either an array or a single object. Any other value, such as null, is
                // neither read nor skipped, so the next key read fails.
                case "pagecomponent":
                    if (in.N() == b.BEGIN_ARRAY) {
                        in.b();
                        List<ParsedPageComponent> dataList = new ArrayList<>();

                        while (in.N() != b.END_ARRAY) {
                            dataList.add(mGson.i(in, ParsedPageComponent.class));
                        }
                        in.g();
                        pageChannel.setParsedPageComponent(dataList);
                    } else if (in.N() == b.BEGIN_OBJECT) {
                        List<ParsedPageComponent> dataList = new ArrayList<>();
                        dataList.add(mGson.i(in, ParsedPageComponent.class));
                        pageChannel.setParsedPageComponent(dataList);
                    }
                    break;
                default:
                    in.i0();
                    break;
            }
        }
        // Must run after the loop so that the closing brace of this channel is consumed before
        // returning.
        in.h();
        return pageChannel;
    }

    @Override
    public void write(c out, ParsedTeaserResponse.ParsedChannel value) throws IOException {
        // Serialises with the default field layout, so the output will not match the
        // array-or-object input shape.
        mGson.z(value, ParsedTeaserResponse.ParsedChannel.class, out);
    }
}
