package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;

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
 * Transforms page component, so that {@link ParsedPageComponent} results
 * in {@link List<ParsedComponent>} .
 */
public class PageComponentAdapter extends w<ParsedPageComponent> {

    private f mGson;

    public PageComponentAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * Only content is registered here, so nested components parse content through
     * ThumbnailAdapter.
     */
    public static f getGsonWithTypeAdapters() {
        g builder = new g();

        builder.c(ParsedComponent.Content.class, new ThumbnailAdapter());

        return builder.b();
    }

    @Override
    public ParsedPageComponent read(a in) throws IOException {
        ParsedPageComponent pageComponent = new ParsedPageComponent();
        in.c();
        while (in.k()) {
            String token = in.s();
            switch (token) {
                case "id":
                    pageComponent.setId(in.w());
                    break;
                // Normalises one object or an array into a list. A null or scalar value is not
                // consumed, so reading the next name fails.
                case "component":
                    if (in.N() == b.BEGIN_ARRAY) {
                        in.b();
                        List<ParsedComponent> dataList = new ArrayList<>();

                        while (in.N() != b.END_ARRAY) {
                            dataList.add(mGson.i(in, ParsedComponent.class));
                        }
                        in.g();
                        pageComponent.setParsedComponent(dataList);
                    } else if (in.N() == b.BEGIN_OBJECT) {
                        List<ParsedComponent> dataList = new ArrayList<>();
                        dataList.add(mGson.i(in, ParsedComponent.class));
                        pageComponent.setParsedComponent(dataList);
                    }
                    break;
                default:
                    // Skips the full value of an unrecognised key, including nested objects or
                    // arrays.
                    in.i0();
                    break;
            }
        }
        // Consumes the closing brace. Leaving it would make the enclosing array loop see
        // END_OBJECT.
        in.h();
        return pageComponent;
    }

    @Override
    public void write(c out, ParsedPageComponent value) throws IOException {
        mGson.z(value, ParsedPageComponent.class, out);
    }
}
