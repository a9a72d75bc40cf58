/*
 * Draws text inside a bordered box: at inflation it reads the text and an optional pixel size from
 * layout attributes, builds a white child TextView with small padding, and gives itself a white
 * border background. setBackgroundAndTextColor later swaps both colors and relies on the
 * constructor having created the child.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.ProgressWheelStyleables;

import com.sbgtv.marqueesports.R;

public class BorderedTextView extends RelativeLayout {

    private TextView textView;

    public BorderedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        String text = null;
        int textSize = getResources().getDimensionPixelSize(R.dimen.cc_text_size);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressWheelStyleables.BorderedTextView);

        try {
            // Index 1 holds the text size and index 0 the text; a missing size keeps the
            // cc_text_size default read above.
            textSize = typedArray.getDimensionPixelSize(1,
                    textSize
            );
            text = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        textView = new TextView(getContext());
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_white));

        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // The size is already in pixels, so it is set in PX units to avoid a second sp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setIncludeFontPadding(false);

        final int padding = getResources().getDimensionPixelSize(R.dimen.one_dp);

        // Horizontal padding is four times the one_dp dimension; vertical padding is one times it.
        textView.setPadding(4 * padding, padding, 4 * padding, padding);

        addView(textView);
    }

    public void setBackgroundAndTextColor(Drawable background, int textColor) {
        setBackground(background);
        textView.setTextColor(textColor);
    }
}
