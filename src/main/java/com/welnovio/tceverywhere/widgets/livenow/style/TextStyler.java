/*
 * Copies a TextStyle onto a TextView: the color and typeface always, and the size only when it is
 * positive.
 */
package com.welnovio.tceverywhere.widgets.livenow.style;

import android.graphics.Color;
import android.widget.TextView;

public class TextStyler {
    public static void apply(TextView textView, TextStyle textStyle){
        // A null view or null style is a no-op, which covers views that are missing from the
        // layout.
        if(textView == null || textStyle == null){
            return;
        }

        textView.setTextColor(Color.parseColor(textStyle.getColor()));
        textView.setTypeface(textStyle.getTypeface());
        if(textStyle.getTextSize() > 0){
            // 2 is TypedValue.COMPLEX_UNIT_SP, so the size is applied in scale-independent pixels.
            int spUnit = 2;
            textView.setTextSize(spUnit, textStyle.getTextSize());
        }
    }
}
