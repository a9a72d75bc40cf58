/*
 * Gson reads the EPG style block by snake_case keys into Color fields and font-name strings. Grid
 * cells have paired off and on values for fill and border. The live tag and the channel logo have
 * their own colours. Any Color or font missing from the JSON is null, and the logo border size
 * reads 0.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * EPG styling: the hero above the grid and the grid cells.
 */
public class EpgMeta {

    private Color hero_headline_text_color;

    /**
     * A font name string rather than a Color.
     */
    private String hero_headline_font_face;

    private Color hero_summary_text_color;

    /**
     * The key is cell_text_face, not cell_text_font_face, and the JSON must use this spelling.
     */
    private String cell_text_face;

    private Color cell_text_color;

    private Color cell_color_off;

    private Color cell_color_on;

    private Color cell_color_border_off;

    private Color cell_color_border_on;

    private Color cell_live_tag_bg_color;

    private Color cell_live_tag_text_color;

    private Color cell_logo_bg_color;

    /**
     * Only the logo background has an on variant. cell_logo_bg_color carries no off suffix.
     */
    private Color cell_logo_bg_color_on;

    private Color cell_logo_border_color;

    /**
     * Reads as 0 when the key is absent.
     */
    private int cell_logo_border_size;

    public Color getHero_headline_text_color() {
        return hero_headline_text_color;
    }

    public String getHero_headline_font_face() {
        return hero_headline_font_face;
    }

    public Color getHero_summary_text_color() {
        return hero_summary_text_color;
    }

    public String getCell_text_face() {
        return cell_text_face;
    }

    public Color getCell_text_color() {
        return cell_text_color;
    }

    public Color getCell_color_off() {
        return cell_color_off;
    }

    public Color getCell_color_on() {
        return cell_color_on;
    }

    public Color getCell_color_border_off() {
        return cell_color_border_off;
    }

    public Color getCell_color_border_on() {
        return cell_color_border_on;
    }

    public Color getCell_live_tag_bg_color() {
        return cell_live_tag_bg_color;
    }

    public Color getCell_live_tag_text_color() {
        return cell_live_tag_text_color;
    }

    public Color getCell_logo_bg_color() {
        return cell_logo_bg_color;
    }

    public Color getCell_logo_bg_color_on() {
        return cell_logo_bg_color_on;
    }

    public Color getCell_logo_border_color() {
        return cell_logo_border_color;
    }

    public int getCell_logo_border_size() {
        return cell_logo_border_size;
    }
}
