/*
 * Gson reads the teaser style block by snake_case keys into Color fields and font-name strings.
 * The stream fields cover live tiles, with a text box, a live tag and a logo, each with its own
 * colour and font. The VOD fields cover on-demand tiles with a text colour, a tag colour and one
 * font. A missing colour or font is null, and the focus border size reads 0.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Teaser styling: headline, live stream tiles and VOD tiles, and the focus border.
 */
public class TeaserMeta {

    private Color headline_color;

    /**
     * A font name, not a Color. Every _font_face field holds a name as a string.
     */
    private String headline_font_face;

    private Color stream_text_color;

    private Color stream_live_tag_color;

    private Color stream_bg_color;

    private Color stream_text_box_color;

    private Color stream_logo_bg_color;

    private Color stream_logo_text_color;

    /**
     * The live tag has its own font, separate from stream_font_face.
     */
    private String stream_live_tag_font_face;

    private String stream_font_face;

    private String stream_logo_font_face;

    private Color vod_text_color;

    private Color vod_tag_color;

    private String vod_font_face;

    private Color focus_border_color;

    /**
     * An int size that reads as 0 when absent. No default is set here.
     */
    private int focus_border_size;

    public Color getHeadline_color() {
        return headline_color;
    }

    public String getHeadline_font_face() {
        return headline_font_face;
    }

    public Color getStream_text_color() {
        return stream_text_color;
    }

    public Color getStream_live_tag_color() {
        return stream_live_tag_color;
    }

    public Color getStream_bg_color() {
        return stream_bg_color;
    }

    public Color getStream_text_box_color() {
        return stream_text_box_color;
    }

    public Color getStream_logo_bg_color() {
        return stream_logo_bg_color;
    }

    public Color getStream_logo_text_color() {
        return stream_logo_text_color;
    }

    public String getStream_live_tag_font_face() {
        return stream_live_tag_font_face;
    }

    public String getStream_font_face() {
        return stream_font_face;
    }

    public String getStream_logo_font_face() {
        return stream_logo_font_face;
    }

    public Color getVod_text_color() {
        return vod_text_color;
    }

    public Color getVod_tag_color() {
        return vod_tag_color;
    }

    public String getVod_font_face() {
        return vod_font_face;
    }

    public Color getFocus_border_color() {
        return focus_border_color;
    }

    public int getFocus_border_size() {
        return focus_border_size;
    }
}
