package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.epg.EpgProgram;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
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
 * Transforms EpgResponse, so that {@link EpgResponse} results in {@link List<EpgResponse.EpgResponseBundle>} and
 * {@link EpgResponse.EpgResponseBundle} - with sub-items also processed based on their
 * {@link EpgResponse} items.
 */
public class EpgResponseAdapter extends w<EpgResponse> {


    private f mGson;

    public EpgResponseAdapter() {
        mGson = getGsonWithTypeAdapters();
    }

    /**
     * Registers the channel and category adapters so that nested bundles also accept a single
     * object where an array is expected.
     */
    public static f getGsonWithTypeAdapters() {
        g builder = new g();

        builder.c(ParsedTeaserResponse.ParsedChannel.class, new PageChannelAdapter());
        builder.c(EpgProgram.CategoryBundle.class, new CategoryAdapter());

        return builder.b();
    }

    @Override
    public EpgResponse read(a in) throws IOException {
        EpgResponse response = new EpgResponse();

        // An array yields every bundle in order, and any other value is read as one bundle wrapped
        // in a list.
        if (in.N() == b.BEGIN_ARRAY) {
            in.b();
            List<EpgResponse.EpgResponseBundle> dataList = new ArrayList<>();

            while (in.N() != b.END_ARRAY) {
                dataList.add(mGson.i(in, EpgResponse.EpgResponseBundle.class));
            }
            in.g();
            response.setEpgResponseBundles(dataList);
        } else {
            List<EpgResponse.EpgResponseBundle> dataList = new ArrayList<>();
            dataList.add(mGson.i(in, EpgResponse.EpgResponseBundle.class));
            response.setEpgResponseBundles(dataList);
        }
        return response;
    }

    /**
     * Writes nothing, so this adapter only supports parsing.
     */
    @Override
    public void write(c out, EpgResponse value) throws IOException {

    }
}
