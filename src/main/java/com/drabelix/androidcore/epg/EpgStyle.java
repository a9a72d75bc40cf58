/*
 * Collects the visual settings that drawing code reads: text styles, pixel dimensions, border and
 * timeline colors, background drawables and a live-event drawing mode. The constructor resolves
 * all defaults once, from the application's resources and the supplied ColorPalette. After that,
 * values change only through the setters. Getters return the stored objects themselves, not
 * copies, so a Rect or Drawable taken from here and then mutated changes what every other reader
 * of this style sees. No field is guarded by a lock.
 */
package com.drabelix.androidcore.epg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.drabelix.androidcore.utils.TemplateTypefaceSpecification;
import com.drabelix.androidcore.utils.styling.ColorPalette;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

public class EpgStyle {

    /**
     * Read back through getDrawLiveStyle; this class only stores the chosen mode and defaults it
     * to DRAW_FOR_ALL_CHANNELS.
     */
    public enum DrawLiveEventStyle {
        DRAW_FOR_ALL_CHANNELS, DRAW_FOR_SELECTED_CHANNEL, DRAW_NO_LIVE
    }

    /**
     * Holds the application context weakly and is read only by initDefaults; if it is already
     * cleared when initDefaults runs, no default is filled in.
     */
    private final WeakReference<Context> contextWeakReference;

    private TextStyle eventTextStyle;
    private TextStyle titleTextStyle;
    private TextStyle timeBarTextStyle;
    private TextStyle channelTextStyle;
    private TextStyle channelNumberTextStyle;
    private TextStyle labelTextStyle;
    private TextStyle loadingTextStyle;
    private TextStyle timeBarLiveTextStyle;

    private TextStyle channelGroupTextStyle;

    private int topBarHeightPx;
    private int timeLineWidth;

    private int timeBarLiveTextHeight;
    private int channelLayoutWidth;
    private int channelLayoutHeight;
    private int channelGroupLayoutHeight;
    private int channelLayoutMargin;
    private int channelLayoutPadding;
    private int channelLayoutShadowWidth;

    /**
     * Never assigned by initDefaults, so it stays null until setChannelListShadowDrawable is
     * called; callers of the getter must handle null.
     */
    private Drawable channelListShadowDrawable;

    private int timeBarLeftMargin;

    private int timeBarBackgroundColor;
    private int timeBarBorderColor;
    private Drawable timeLineDrawableForTimebar;
    private Drawable timeLineDrawableForEventArea;
    private int timeTitleBackgroundColor;

    private Rect timeBarAreaPadding;
    private Rect channelImageArea;
    private Rect channelNumberArea;

    private ColorStateList channelBorderColor;
    private ColorStateList borderColor;
    private int borderWidth;
    private int borderWidthFocused;
    private int borderWidthSelected;
    private Drawable eventBackgroundDrawable;
    private Drawable channelBackgroundDrawable;
    private Drawable channelBackgroundDrawableSelected;

    private ColorPalette colorPalette;
    private DrawLiveEventStyle drawLiveStyle;

    /**
     * Only the application context is kept, taken from context.getApplicationContext(), so a
     * passed Activity is not retained by this object. colorPalette must be non-null whenever a
     * context is available, because initDefaults reads it for every text style.
     */
    public EpgStyle(Context context, ColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        this.contextWeakReference = new WeakReference<>(context.getApplicationContext());

        initDefaults();
    }

    /**
     * Fills every field from resources in a single pass. It is private and runs once, from the
     * constructor, so later resource or palette changes do not reach an existing instance.
     */
    private void initDefaults() {
        Context context = contextWeakReference.get();

        // If the context is gone, the whole block is skipped: every object field stays null and
        // every int stays 0, including drawLiveStyle. The state-based color getters need a
        // non-null list, so in that case one must be set before they are called.
        if (context != null) {
            // Each text style pairs the palette's primary text color and the normal template
            // typeface with a size read through getDimensionPixelSize. That call rounds the
            // dimension to whole pixels and turns any non-zero value under one pixel into 1.
            int textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_top_bar_title_text_size);
            titleTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_time_bar_text_size);
            timeBarTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_text_size);
            channelTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_number_text_size);
            channelNumberTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_group_text_size);
            channelGroupTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_event_text_size);
            eventTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_label_text_size);
            labelTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            // The live time-bar text reuses the epg_event_text_size dimension, so it starts at the
            // same size as eventTextStyle. Each field still gets its own TextStyle, so changing
            // one afterwards leaves the other alone.
            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_event_text_size);
            timeBarLiveTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            textSize = context.getResources().getDimensionPixelSize(R.dimen.epg_loading_text_size);
            loadingTextStyle = new TextStyle(colorPalette.getTextPrimary(), TemplateTypefaceSpecification.getNormal().getTypeface(context), textSize);

            // The plain width uses getDimensionPixelSize, which rounds, while the selected and
            // focused widths use getDimensionPixelOffset, which truncates. For example, 2.6 px
            // becomes 3 here but 2 below.
            borderWidth = context.getResources().getDimensionPixelSize(R.dimen.epg_border_width);
            borderWidthSelected = context.getResources().getDimensionPixelOffset(R.dimen.epg_border_width_selected);
            // Reads the same epg_border_width_selected dimension as the selected width, so both
            // start equal until setBorderWidthFocused is called.
            borderWidthFocused = context.getResources().getDimensionPixelOffset(R.dimen.epg_border_width_selected);

            topBarHeightPx = context.getResources().getDimensionPixelSize(R.dimen.epg_top_bar_height);

            // The left margin and the shadow width start at 0 rather than from a resource.
            timeBarLeftMargin = 0;
            channelLayoutMargin = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_margin);
            channelLayoutPadding = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_padding);
            channelLayoutHeight = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_height);
            channelGroupLayoutHeight = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_group_layout_height);
            channelLayoutWidth = context.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_width);
            channelLayoutShadowWidth = 0;
            timeLineWidth = context.getResources().getDimensionPixelSize(R.dimen.epg_timeline_width);
            timeBarLiveTextHeight = context.getResources().getDimensionPixelSize(R.dimen.epg_timeline_text_height);

            // Starts as the whole channel cell, from (0,0) to width by height. It is computed once
            // from the values just read, so a later setChannelLayoutWidth or
            // setChannelLayoutHeight does not resize it.
            channelImageArea = new Rect(0, 0, channelLayoutWidth, channelLayoutHeight);
            channelNumberArea = new Rect(0, 0, 0, 0);
            timeBarAreaPadding = new Rect(0, 0, 0, 0);

            // ColorStateList picks the first spec whose states are all present in the queried set,
            // and the empty spec matches every set, so the selected entry must come before the
            // default. For example, a query with {state_selected} yields epg_border_selected,
            // while {state_focused} or {} falls through to epg_border.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // selected
                    new int[]{} // default
            };

            // Colors line up by index with the specs above: index 0 is selected and index 1 is the
            // default.
            int[] colors = new int[]{
                    ContextCompat.getColor(context, R.color.epg_border_selected),
                    ContextCompat.getColor(context, R.color.epg_border)
            };

            // The two lists are built separately from the same states and colors, so replacing one
            // through its setter leaves the other unchanged.
            borderColor = new ColorStateList(states, colors);
            channelBorderColor = new ColorStateList(states, colors);

            // Two ColorDrawable instances of the same color are created because Drawable bounds
            // belong to each instance. Bounds set on the time-bar one therefore do not move the
            // event-area one.
            timeLineDrawableForTimebar = new ColorDrawable(ContextCompat.getColor(context, R.color.epg_timeline_color));
            timeLineDrawableForEventArea = new ColorDrawable(ContextCompat.getColor(context, R.color.epg_timeline_color));
            // The time-bar background, time-bar border and title background all start fully
            // transparent.
            timeBarBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
            timeBarBorderColor = ContextCompat.getColor(context, android.R.color.transparent);
            timeTitleBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent);

            // The event, channel and selected-channel backgrounds all start from the same
            // epg_item_background resource, and each field holds the result of its own getDrawable
            // call.
            eventBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.epg_item_background);
            channelBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.epg_item_background);
            channelBackgroundDrawableSelected = ContextCompat.getDrawable(context, R.drawable.epg_item_background);

            drawLiveStyle = DrawLiveEventStyle.DRAW_FOR_ALL_CHANNELS;
        }
    }

    /**
     * Returns the stored list itself; the int[] overload below resolves a single color from it.
     */
    public ColorStateList getBorderColor() {
        return borderColor;
    }

    /**
     * Resolves the color for a drawable-state array and falls back to the list's default color
     * when no spec matches. With the default list the empty spec matches anything, so the fallback
     * is reached only after setBorderColor installs a list with no catch-all entry. borderColor
     * must be non-null.
     */
    public int getBorderColor(int[] states) {
        return borderColor.getColorForState(states, borderColor.getDefaultColor());
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderWidthFocused() {
        return borderWidthFocused;
    }

    public int getBorderWidthSelected() {
        return borderWidthSelected;
    }

    public Drawable getChannelBackgroundDrawable() {
        return channelBackgroundDrawable;
    }

    public Drawable getChannelBackgroundDrawableSelected() {
        return channelBackgroundDrawableSelected;
    }

    public ColorStateList getChannelBorderColor() {
        return channelBorderColor;
    }

    /**
     * Same resolution as getBorderColor(int[]), but against channelBorderColor.
     */
    public int getChannelBorderColor(int[] states) {
        return channelBorderColor.getColorForState(states, channelBorderColor.getDefaultColor());
    }

    public int getChannelGroupLayoutHeight() {
        return channelGroupLayoutHeight;
    }

    public TextStyle getChannelGroupTextStyle() {
        return channelGroupTextStyle;
    }

    /**
     * Returns the stored Rect itself, so changing its coordinates changes the area for every
     * holder of this style.
     */
    public Rect getChannelImageArea() {
        return channelImageArea;
    }

    public int getChannelLayoutHeight() {
        return channelLayoutHeight;
    }

    public int getChannelLayoutMargin() {
        return channelLayoutMargin;
    }

    public int getChannelLayoutPadding() {
        return channelLayoutPadding;
    }

    public int getChannelLayoutShadowWidth() {
        return channelLayoutShadowWidth;
    }

    public int getChannelLayoutWidth() {
        return channelLayoutWidth;
    }

    public Drawable getChannelListShadowDrawable() {
        return channelListShadowDrawable;
    }

    public Rect getChannelNumberArea() {
        return channelNumberArea;
    }

    public TextStyle getChannelNumberTextStyle() {
        return channelNumberTextStyle;
    }

    public TextStyle getChannelTextStyle() {
        return channelTextStyle;
    }

    public ColorPalette getColorPalette() {
        return colorPalette;
    }

    public DrawLiveEventStyle getDrawLiveStyle() {
        return drawLiveStyle;
    }

    public Drawable getEventBackgroundDrawable() {
        return eventBackgroundDrawable;
    }

    public TextStyle getEventTextStyle() {
        return eventTextStyle;
    }

    public TextStyle getLabelTextStyle() {
        return labelTextStyle;
    }

    public TextStyle getLoadingTextStyle() {
        return loadingTextStyle;
    }

    public Rect getTimeBarAreaPadding() {
        return timeBarAreaPadding;
    }

    public int getTimeBarBackgroundColor() {
        return timeBarBackgroundColor;
    }

    public int getTimeBarBorderColor() {
        return timeBarBorderColor;
    }

    public int getTimeBarLeftMargin() {
        return timeBarLeftMargin;
    }

    public int getTimeBarLiveTextHeight() {
        return timeBarLiveTextHeight;
    }

    public TextStyle getTimeBarLiveTextStyle() {
        return timeBarLiveTextStyle;
    }

    public TextStyle getTimeBarTextStyle() {
        return timeBarTextStyle;
    }

    public Drawable getTimeLineDrawableForEventArea() {
        return timeLineDrawableForEventArea;
    }

    public Drawable getTimeLineDrawableForTimebar() {
        return timeLineDrawableForTimebar;
    }

    public int getTimeLineWidth() {
        return timeLineWidth;
    }

    public int getTimeTitleBackgroundColor() {
        return timeTitleBackgroundColor;
    }

    public TextStyle getTitleTextStyle() {
        return titleTextStyle;
    }

    public int getTopBarHeightPx() {
        return topBarHeightPx;
    }

    /**
     * Setters store the argument as given. They do no null or range check and do not recompute
     * dependent values.
     */
    public void setBorderColor(ColorStateList borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderWidthFocused(int borderWidthFocused) {
        this.borderWidthFocused = borderWidthFocused;
    }

    public void setBorderWidthSelected(int borderWidthSelected) {
        this.borderWidthSelected = borderWidthSelected;
    }

    public void setChannelBackgroundDrawable(Drawable channelBackgroundDrawable) {
        this.channelBackgroundDrawable = channelBackgroundDrawable;
    }

    public void setChannelBackgroundDrawableSelected(Drawable channelBackgroundDrawableSelected) {
        this.channelBackgroundDrawableSelected = channelBackgroundDrawableSelected;
    }

    public void setChannelBorderColor(ColorStateList channelBorderColor) {
        this.channelBorderColor = channelBorderColor;
    }

    public void setChannelGroupLayoutHeight(int channelGroupLayoutHeight) {
        this.channelGroupLayoutHeight = channelGroupLayoutHeight;
    }

    public void setChannelGroupTextStyle(TextStyle channelGroupTextStyle) {
        this.channelGroupTextStyle = channelGroupTextStyle;
    }

    public void setChannelImageArea(Rect channelImageArea) {
        this.channelImageArea = channelImageArea;
    }

    public void setChannelLayoutHeight(int channelLayoutHeight) {
        this.channelLayoutHeight = channelLayoutHeight;
    }

    public void setChannelLayoutMargin(int channelLayoutMargin) {
        this.channelLayoutMargin = channelLayoutMargin;
    }

    public void setChannelLayoutPadding(int channelLayoutPadding) {
        this.channelLayoutPadding = channelLayoutPadding;
    }

    public void setChannelLayoutShadowWidth(int channelLayoutShadowWidth) {
        this.channelLayoutShadowWidth = channelLayoutShadowWidth;
    }

    /**
     * Leaves channelImageArea unchanged; it keeps the width read at construction.
     */
    public void setChannelLayoutWidth(int channelLayoutWidth) {
        this.channelLayoutWidth = channelLayoutWidth;
    }

    public void setChannelListShadowDrawable(Drawable channelListShadowDrawable) {
        this.channelListShadowDrawable = channelListShadowDrawable;
    }

    public void setChannelNumberArea(Rect channelNumberArea) {
        this.channelNumberArea = channelNumberArea;
    }

    public void setChannelNumberTextStyle(TextStyle channelNumberTextStyle) {
        this.channelNumberTextStyle = channelNumberTextStyle;
    }

    public void setChannelTextStyle(TextStyle channelTextStyle) {
        this.channelTextStyle = channelTextStyle;
    }

    public void setDrawLiveStyle(DrawLiveEventStyle drawLiveStyle) {
        this.drawLiveStyle = drawLiveStyle;
    }

    public void setEventBackgroundDrawable(Drawable eventBackgroundDrawable) {
        this.eventBackgroundDrawable = eventBackgroundDrawable;
    }

    public void setEventTextStyle(TextStyle eventTextStyle) {
        this.eventTextStyle = eventTextStyle;
    }

    public void setLabelTextStyle(TextStyle labelTextStyle) {
        this.labelTextStyle = labelTextStyle;
    }

    public void setLoadingTextStyle(TextStyle loadingTextStyle) {
        this.loadingTextStyle = loadingTextStyle;
    }

    public void setTimeBarAreaPadding(Rect timeBarAreaPadding) {
        this.timeBarAreaPadding = timeBarAreaPadding;
    }

    public void setTimeBarBackgroundColor(int timeBarBackgroundColor) {
        this.timeBarBackgroundColor = timeBarBackgroundColor;
    }

    public void setTimeBarBorderColor(int timeBarBorderColor) {
        this.timeBarBorderColor = timeBarBorderColor;
    }

    public void setTimeBarLeftMargin(int timeBarLeftMargin) {
        this.timeBarLeftMargin = timeBarLeftMargin;
    }

    public void setTimeBarLiveTextHeight(int timeBarLiveTextHeight) {
        this.timeBarLiveTextHeight = timeBarLiveTextHeight;
    }

    public void setTimeBarLiveTextStyle(TextStyle timeBarLiveTextStyle) {
        this.timeBarLiveTextStyle = timeBarLiveTextStyle;
    }

    public void setTimeBarTextStyle(TextStyle timeBarTextStyle) {
        this.timeBarTextStyle = timeBarTextStyle;
    }

    public void setTimeLineDrawableForEventArea(Drawable timeLineDrawableForEventArea) {
        this.timeLineDrawableForEventArea = timeLineDrawableForEventArea;
    }

    public void setTimeLineDrawableForTimebar(Drawable timeLineDrawableForTimebar) {
        this.timeLineDrawableForTimebar = timeLineDrawableForTimebar;
    }

    public void setTimeLineWidth(int timeLineWidth) {
        this.timeLineWidth = timeLineWidth;
    }

    public void setTimeTitleBackgroundColor(int timeTitleBackgroundColor) {
        this.timeTitleBackgroundColor = timeTitleBackgroundColor;
    }

    public void setTitleTextStyle(TextStyle titleTextStyle) {
        this.titleTextStyle = titleTextStyle;
    }

    public void setTopBarHeightPx(int topBarHeightPx) {
        this.topBarHeightPx = topBarHeightPx;
    }
}
