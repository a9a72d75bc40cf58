package com.drabelix.sinclairapi.data.response.theme;

/**
 * A wrapper class for the theme JSON.
 */
public class Theme {

    private Button button;

    private ThemeColors colors;

    private EpgMeta epg;

    private Font font;

    private ThemeFont fonts;

    private General general;

    private Hero hero;

    private ThemeImage images;

    private Mvpd mvpd;

    private PlayerMeta player;

    private SearchMeta search;

    private SeasonMeta season;

    private Settings settings;

    private TeaserMeta teaser;

    private TopNav topnav;

    /**
     * Retrieve the button object.
     *
     * @return a <code>Button</code> object.
     */
    public Button getButton() {
        return button;
    }

    /**
     * Retrieve the <code>ThemeColors</code> color object.
     *
     * @return a <code>ThemeColors</code> color object.
     */
    public ThemeColors getColors() {
        return colors;
    }

    /**
     * Retrieve the <code>EpgMeta</code> object.
     *
     * @return a <code>EpgMeta</code> object.
     */
    public EpgMeta getEpg() {
        return epg;
    }

    /**
     * Retrieve the <code>Font</code> object.
     *
     * @return a <code>Font</code> object.
     */
    public Font getFont() {
        return font;
    }

    /**
     * Retrieve the <code>ThemeFont</code> data.
     *
     * @return a <code>ThemeFont</code> object.
     */
    public ThemeFont getFonts() {
        return fonts;
    }

    /**
     * Retrieve the general theme object.
     *
     * @return a <code>General</code> object.
     */
    public General getGeneral() {
        return general;
    }

    /**
     * Retrieve the hero meta data.
     *
     * @return a <code>Hero</code> object.
     */
    public Hero getHero() {
        return hero;
    }

    /**
     * Retrieve the image object of this theme.
     *
     * @return a <code>ThemeImage</code> object.
     */
    public ThemeImage getImages() {
        return images;
    }

    /**
     * Retrieve the <code>Mvpd</code> object.
     *
     * @return a <code>Mvpd</code> object.
     */
    public Mvpd getMvpd() {
        return mvpd;
    }

    /**
     * Retrieve the player meta data.
     *
     * @return a <code>PlayerMeta</code> object.
     */
    public PlayerMeta getPlayer() {
        return player;
    }

    /**
     * Retrieve the search meta data.
     *
     * @return a <code>SearchMeta</code> object.
     */
    public SearchMeta getSearch() {
        return search;
    }

    /**
     * Retrieve the season meta data.
     *
     * @return a <code>SeasonMeta</code> object.
     */
    public SeasonMeta getSeason() {
        return season;
    }

    /**
     * Retrieve the settings meta data.
     *
     * @return a <code>Settings</code> object.
     */
    public Settings getSettings() {
        return settings;
    }

    /**
     * Retrieve the teaser meta data.
     *
     * @return a <code>TeaserMeta</code> object.
     */
    public TeaserMeta getTeaser() {
        return teaser;
    }

    /**
     * Retrieve the top nav meta data.
     *
     * @return a <code>TopNav</code> object.
     */
    public TopNav getTopnav() {
        return topnav;
    }
}
