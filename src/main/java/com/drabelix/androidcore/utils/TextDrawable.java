/*
 * Draws a solid rectangle with text centred on it. A Builder collects the font size, typeface,
 * bold flag and text colour. buildRect turns those values, plus a text and a fill colour, into a
 * drawable whose draw paints the shape first and then the text over it.
 */
package com.drabelix.androidcore.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A rectangle filled with one colour and a text centred on it, such as the "LIVE" tag of a guide
 * cell. Made through builder(): beginConfig(), the text settings, endConfig(), then buildRect.
 */
public class TextDrawable extends ShapeDrawable {
    /**
     * Built once in the constructor from the builder's values, so changing the builder later
     * leaves drawables already made as they are.
     */
    private final Paint textPaint;
    private final String text;

    private TextDrawable(Builder builder, String text, int color) {
        super(new RectShape());
        this.text = text;
        getPaint().setColor(color);

        // Anti-aliased and centre-aligned, so the x passed to drawText is the middle of the text
        // rather than its left edge.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // The baseline sits half the glyph height below the centre line.
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        // With ascent -20 and descent 5, y is the centre plus 7.5, so the glyphs straddle the
        // centre line evenly.
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    public static class Builder {
        /**
         * fontSize and textColor start at 0, so the text has no size and is transparent unless
         * they are set; font starts as Typeface.DEFAULT.
         */
        private int fontSize;
        private Typeface font = Typeface.DEFAULT;
        private boolean bold;
        private int textColor;

        /**
         * beginConfig and endConfig only return this builder; they change nothing and just frame
         * the chained settings.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /**
         * Nothing clears the flag, so a builder once made bold stays bold for every later
         * buildRect.
         */
        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
