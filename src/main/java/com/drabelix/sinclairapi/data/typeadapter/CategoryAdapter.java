package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.epg.EpgProgram;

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
 * Transforms single category to a category bundle
 */

public class CategoryAdapter extends w<EpgProgram.CategoryBundle> {
    @Override
    public EpgProgram.CategoryBundle read(a in) throws IOException {
        // Built per call with no adapters registered, so the values are parsed with default
        // reflection.
        f gson = new g().b();


        EpgProgram.CategoryBundle categoryBundle = new EpgProgram.CategoryBundle();

        // A JSON array becomes a list of every element, and any other value becomes a one-element
        // list, so callers always get a list.
        if (in.N() == b.BEGIN_ARRAY) {
            in.b();
            List<EpgProgram.LangValue> dataList = new ArrayList<>();

            // Each element is read in full before the next peek, so the loop stops exactly at the
            // closing bracket.
            while (in.N() != b.END_ARRAY) {
                dataList.add(gson.i(in, EpgProgram.LangValue.class));
            }
            in.g();
            categoryBundle.setCategories(dataList);
        } else {
            List<EpgProgram.LangValue> dataList = new ArrayList<>();
            dataList.add(gson.i(in, EpgProgram.LangValue.class));
            categoryBundle.setCategories(dataList);
        }
        return categoryBundle;
    }

    @Override
    public void write(c out, EpgProgram.CategoryBundle value) throws IOException {
        // Writes through a Gson instance with no CategoryAdapter registered, so it does not
        // recurse into this adapter.
        new g().b().z(value, EpgProgram.CategoryBundle.class, out);
    }
}
