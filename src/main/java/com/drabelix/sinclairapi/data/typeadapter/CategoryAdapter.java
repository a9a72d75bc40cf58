/*
 * Reads a category value given as either one object or an array of objects and turns it into a
 * CategoryBundle whose list keeps the elements in their original order. Each LangValue is parsed
 * by a plain Gson built anew inside each call, with no adapters registered, so nested reads never
 * re-enter this adapter.
 */
package com.drabelix.sinclairapi.data.typeadapter;

import com.drabelix.sinclairapi.data.response.epg.EpgProgram;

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
 * Transforms single category to a category bundle
 */

public class CategoryAdapter extends TypeAdapter<EpgProgram.CategoryBundle> {
    @Override
    public EpgProgram.CategoryBundle read(JsonReader in) throws IOException {
        Gson gson = new GsonBuilder().create();


        EpgProgram.CategoryBundle categoryBundle = new EpgProgram.CategoryBundle();

        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            List<EpgProgram.LangValue> dataList = new ArrayList<>();

            while (in.peek() != JsonToken.END_ARRAY) {
                dataList.add(gson.fromJson(in, EpgProgram.LangValue.class));
            }
            in.endArray();
            categoryBundle.setCategories(dataList);
        } else {
            // Any token that does not start an array is parsed as a single element, giving a
            // one-item list.
            List<EpgProgram.LangValue> dataList = new ArrayList<>();
            dataList.add(gson.fromJson(in, EpgProgram.LangValue.class));
            categoryBundle.setCategories(dataList);
        }
        return categoryBundle;
    }

    @Override
    public void write(JsonWriter out, EpgProgram.CategoryBundle value) throws IOException {
        // Writes the bundle in Gson's default reflective object form, not as the bare object or
        // array shape that read accepts.
        new GsonBuilder().create().toJson(value, EpgProgram.CategoryBundle.class, out);
    }
}
