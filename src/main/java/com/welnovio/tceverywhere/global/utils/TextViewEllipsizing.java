/*
 * Shows text cut to a line limit, followed by an ellipsis and a smaller, colored, clickable
 * see-more span. The untruncated text is kept in fullText; onTextChanged records it and sets
 * pendingEllipsize, and applyEllipsis later measures it with StaticLayout and writes a shortened
 * copy back under ignoreTextChange. With a maxLines limit, that limit is the line count; without
 * one, the count is as many lines as fit in the view's height. Listeners hear when truncation
 * turns on or off and when see-more is tapped.
 */
package com.welnovio.tceverywhere.global.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ProgressWheelStyleables;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewEllipsizing extends AppCompatTextView {
    /**
     * onEllipsizeChanged fires only when the truncated state flips; onSeeMoreClick receives this
     * view.
     */
    public interface EllipsizeListener {
        void onEllipsizeChanged(final boolean ellipsized);

        void onSeeMoreClick(final View view);
    }

    private boolean ellipsized;
    private String seeMoreText;
    private int seeMoreColor;

    /**
     * Integer.MAX_VALUE means no limit, which switches line counting to fit-to-height.
     */
    private int maxLines;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    private Pattern endPunctuationPattern;
    private CharSequence fullText;
    /**
     * True only while applyEllipsis sets its own shortened text, so that text is not stored as
     * fullText.
     */
    private boolean ignoreTextChange;
    /**
     * Set by any change that affects truncation and cleared at the end of applyEllipsis, which
     * onDraw and onSizeChanged call.
     */
    private boolean pendingEllipsize;

    private final List<EllipsizeListener> listeners = new ArrayList<>();

    static {
        Html.fromHtml("<font color='#ce122a'>more</font>");
    }

    /**
     * The three-argument constructor already read the attributes with textViewStyle as the
     * default; this second pass resets the see-more defaults and reads them again with no default
     * style.
     */
    public TextViewEllipsizing(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs, ProgressWheelStyleables.TextViewEllipsizing, 0, 0
        );
        applyAttributes(typedArray);
    }

    /**
     * Ignored so platform ellipsizing cannot be turned on over the view's own truncation.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    }

    public TextViewEllipsizing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the parent directly because the override above does nothing; this clears any
        // ellipsize set from XML during super construction.
        super.setEllipsize(null);
        applyAttributes(
            context.getTheme().obtainStyledAttributes(attrs, ProgressWheelStyleables.TextViewEllipsizing, defStyle, 0)
        );
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.maxLines });
        // Goes through the overridden setMaxLines so the field is recorded; without
        // android:maxLines the view is unlimited.
        setMaxLines(array.getInt(0, Integer.MAX_VALUE));
        array.recycle();
        setEndPunctuationPattern(END_PUNCTUATION_PATTERN);
    }

    /**
     * Measures one empty line to get a line height and divides the content height by it, and
     * integer division drops a partly visible line. Example: height 100 with padding 10 at top and
     * bottom and a 20 px line gives 80 / 20 = 4.
     */
    private int getFullyVisibleLinesCount() {
        Layout layout = createLayout("");
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        return height / layout.getLineBottom(0);
    }

    private int getLinesCount() {
        if (isUnlimitedLines()) {
            final int count = getFullyVisibleLinesCount();
            return count == -1 ? 1 : count;
        }

        return maxLines;
    }

    public void addListener(EllipsizeListener listener) {
        if (listener == null){
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(EllipsizeListener listener) {
        listeners.remove(listener);
    }

    @Override
    @SuppressLint("Override")
    public int getMaxLines() {
        return maxLines;
    }

    public boolean isUnlimitedLines() {
        return maxLines == Integer.MAX_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pendingEllipsize) {
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    /**
     * Puts the full text back before measuring, so the view is sized from the untruncated text
     * rather than the last shortened copy; that setText also marks the ellipsis as pending.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!TextUtils.equals(fullText, getText())) {
            setText(fullText);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With a fixed limit the text is cut again at once for the new width; in fit-to-height mode
     * the cut waits for onDraw.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isUnlimitedLines()) {
            pendingEllipsize = true;
        } else {
            applyEllipsis();
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!ignoreTextChange) {
            // Stored as a plain String, so spans in text set by callers are not kept in fullText.
            fullText = text.toString();
            pendingEllipsize = true;
        }
    }

    public void setEndPunctuationPattern(Pattern pattern) {
        this.endPunctuationPattern = pattern;
    }

    /**
     * Recorded so createLayout measures with the same spacing the view draws with.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        pendingEllipsize = true;
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(left, top, right, bottom);
        // Only fit-to-height mode cuts the text again, since vertical padding changes how many
        // lines fit.
        if (isUnlimitedLines()) {
            pendingEllipsize = true;
        }
    }

    public void setSeeMoreColor(int color) {
        this.seeMoreColor = color;
    }

    public void setSeeMoreText(String text) {
        this.seeMoreText = text;
    }

    /**
     * Lays text out at the content width with the view's paint and line spacing; its line count
     * drives every truncation decision.
     */
    private Layout createLayout(CharSequence text) {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return new StaticLayout(
                text, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, false
        );
    }

    private void applyAttributes(TypedArray a) {
        // LinkMovementMethod lets taps on the see-more ClickableSpan reach onClick. Defaults are
        // set first, so a null array leaves them in place.
        setMovementMethod(LinkMovementMethod.getInstance());
        setSeeMoreText("See more");
        setSeeMoreColor(Color.WHITE);

        if (a == null) {
            return;
        }

        try {
            // Index 1 is the see-more text, 0 its color. A missing text attribute yields null
            // here, and the default text is kept.
            final String text = a.getString(1);
            if (text != null) {
                setSeeMoreText(text);
            }
            setSeeMoreColor(a.getColor(0, seeMoreColor));
        } finally {
            a.recycle();
        }
    }

    private void applyEllipsis() {
        final Spannable ellipsizedText;
        final int seeMoreLength = seeMoreText.length();
        final Spannable seeMoreSpannable = new SpannableString(seeMoreText);
        seeMoreSpannable.setSpan(
                new RelativeSizeSpan(0.66f),
                0, seeMoreLength,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        seeMoreSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick( View view) {
                ClickDebouncer.debounceClick(view);
                for (EllipsizeListener l : listeners) {
                    l.onSeeMoreClick(TextViewEllipsizing.this);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // ClickableSpan underlines by default; the underline is turned off here.
                ds.setUnderlineText(false);
            }
        }, 0, seeMoreLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        seeMoreSpannable.setSpan(
                new ForegroundColorSpan(seeMoreColor),
                0, seeMoreLength,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ellipsizedText = seeMoreSpannable;
        boolean ellipsized = false;

        CharSequence text = fullText;
        final Layout layout = createLayout(text);
        final int linesCount = getLinesCount();

        // Nothing is cut when the text fits; the full text is then written back if the view shows
        // a shortened copy.
        if (layout.getLineCount() > linesCount) {
            // Keeps the text up to the end of the last allowed line; for example, with a limit of
            // 3 lines the cut is at getLineEnd(2).
            text = fullText.subSequence(0, layout.getLineEnd(linesCount - 1));
            // Built only to measure the tail; string concatenation keeps its characters but not
            // its spans.
            final CharSequence ellipsis = "...   " + new SpannableStringBuilder(ellipsizedText);

            // Drops whole trailing words until the text plus the tail fits within the limit; text
            // with no space left stops the loop, even if it still overflows.
            while (createLayout(text.toString() + ellipsis).getLineCount() > linesCount) {
                final int lastSpace = text.toString().lastIndexOf(' ');
                if (lastSpace == -1) {
                    break;
                }
                text = text.subSequence(0, lastSpace);
            }

            text = text + " ";

            if (text instanceof Spannable) {
                final SpannableStringBuilder builder = new SpannableStringBuilder(text);
                final Matcher matcher = endPunctuationPattern.matcher(text);

                if (matcher.find()) {
                    builder.replace(matcher.start(), text.length(), "");
                    builder.append("...  ");
                    builder.append(seeMoreSpannable);
                }

                text = builder;
            } else {
                // Strips the trailing run of periods, commas, ellipsis characters, semicolons,
                // colons and whitespace, then appends dots and the see-more span; for example,
                // "Match report. " becomes "Match report...  See more".
                final String textString = text.toString();
                final String newString = endPunctuationPattern.matcher(textString).replaceFirst("");
                final SpannableStringBuilder builder = new SpannableStringBuilder(newString);
                builder.append("...  ");
                builder.append(ellipsizedText);
                text = builder;
            }

            ellipsized = true;
        }

        // Writing only on change avoids a needless text reset; the try/finally clears the guard
        // even if setText throws.
        if (!text.equals(getText())) {
            ignoreTextChange = true;
            try {
                setText(text);
            } finally {
                ignoreTextChange = false;
            }
        }

        pendingEllipsize = false;
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeListener l : listeners) {
                l.onEllipsizeChanged(ellipsized);
            }
        }
    }

    /**
     * Matches the run of punctuation and whitespace at the end of the string, including an empty
     * run.
     */
    private static final Pattern END_PUNCTUATION_PATTERN = Pattern.compile(
        "[\\.,…;\\:\\s]*$", Pattern.DOTALL
    );
}
