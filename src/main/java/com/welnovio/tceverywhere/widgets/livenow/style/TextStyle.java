/*
 * Text style values read by TextStyler. There are no setters here, so the fields keep their
 * defaults: null color, null typeface, size 0.
 */
package com.welnovio.tceverywhere.widgets.livenow.style;

import android.graphics.Typeface;
import android.text.TextUtils;

public class TextStyle {
    private String color;
    private Typeface typeface;
    private float textSize;

    public String getColor() {
        // A null or empty color falls back to white, giving Color.parseColor a parseable value.
        if(TextUtils.isEmpty(color)){
            return "#ffffff";
        }
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
