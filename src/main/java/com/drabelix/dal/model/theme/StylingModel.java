/*
 * Collects a whole app theme: font names, color palettes for accent, header, footer and dark and
 * light pages, background and logo image strings, and style objects for individual screen
 * elements. Fonts and palettes start with built-in defaults, while image strings and element
 * styles start null until set. copyTo pushes each field of this model into another through its
 * setters, so the two models end up sharing the same palette and element objects.
 */
package com.drabelix.dal.model.theme;

import com.drabelix.dal.model.theme.styling.StylingButton;
import com.drabelix.dal.model.theme.styling.StylingEpg;
import com.drabelix.dal.model.theme.styling.StylingFont;
import com.drabelix.dal.model.theme.styling.StylingHeroTeaser;
import com.drabelix.dal.model.theme.styling.StylingMvpd;
import com.drabelix.dal.model.theme.styling.StylingNavigation;
import com.drabelix.dal.model.theme.styling.StylingPlayer;
import com.drabelix.dal.model.theme.styling.StylingSeason;
import com.drabelix.dal.model.theme.styling.StylingSettings;
import com.drabelix.dal.model.theme.styling.StylingTeaser;

public class StylingModel
{
    //  typography
    private String fontHeading = "Open Sans";

    /**
     * Heading and body fonts both default to the same family name, and the separate StylingFont
     * object below starts null and is copied independently of these two strings.
     */
    private String fontBody = "Open Sans";

    private StylingFont font;

    //  theme
    private ColorPalette accent = new ColorPalette("#fc6329", "#1e6741", null, null);

    /**
     * The accent palette above fills only primary and secondary, while this and the other area
     * palettes fill only background and text, leaving the other two null; code reading a palette
     * must expect nulls in the unused slots.
     */
    private ColorPalette header = new ColorPalette(null, null, "#13181b", "#ffffff");

    private ColorPalette footer = new ColorPalette(null, null, "#1d242a", "#f0f0f0");

    private ColorPalette pageDark = new ColorPalette(null, null, "#13181c", "#ffffff");

    private ColorPalette pageLight = new ColorPalette(null, null, "#efefef", "#333333");

    /**
     * Both image strings have no default, so they stay null until a setter or copyTo assigns them.
     */
    private String imageBackground;

    private String imageLogo;

    //  elements
    private StylingHeroTeaser heroTeaser;

    /**
     * Like heroTeaser above, each element style from here through settings starts null, so its
     * getter returns null until a value is set.
     */
    private StylingNavigation navigation;

    private StylingTeaser teaser;

    private StylingPlayer player;

    private StylingButton button;

    private StylingSeason season;

    private StylingEpg epg;

    private StylingMvpd mvpd;

    private StylingSettings settings;

    /**
     * Copies each field onto the given model by plain assignment, so palettes and element styles
     * become shared: after copying, calling setPrimary on one model's accent palette also changes
     * the other's. Passing null throws NullPointerException at the first setter call. The return
     * value is this source model, not the target, so a caller that wants the target must keep its
     * own reference.
     */
    public StylingModel copyTo(StylingModel stylingModel)
    {
        stylingModel.setFontHeading(getFontHeading());
        stylingModel.setFontBody(getFontBody());
        stylingModel.setImageBackground(getImageBackground());
        stylingModel.setImageLogo(getImageLogo());
        stylingModel.setAccent(getAccent());
        stylingModel.setHeader(getHeader());
        stylingModel.setFooter(getFooter());
        stylingModel.setPageDark(getPageDark());
        stylingModel.setPageLight(getPageLight());
        stylingModel.setHeroTeaser(getHeroTeaser());
        stylingModel.setPlayer(getPlayer());
        stylingModel.setNavigation(getNavigation());
        stylingModel.setButton(getButton());
        stylingModel.setTeaser(getTeaser());
        stylingModel.setFont(getFont());
        stylingModel.setSeason(getSeason());
        stylingModel.setEpg(getEpg());
        stylingModel.setSettings(getSettings());
        stylingModel.setMvpd(getMvpd());

        return this;
    }

    public ColorPalette getAccent()
    {
        return accent;
    }

    public StylingButton getButton()
    {
        return button;
    }

    public StylingEpg getEpg()
    {
        return epg;
    }

    public StylingFont getFont()
    {
        return font;
    }

    public String getFontBody()
    {
        return fontBody;
    }

    public String getFontHeading()
    {
        return fontHeading;
    }

    public ColorPalette getFooter()
    {
        return footer;
    }

    public ColorPalette getHeader()
    {
        return header;
    }

    public StylingHeroTeaser getHeroTeaser()
    {
        return heroTeaser;
    }

    public String getImageBackground()
    {
        return imageBackground;
    }

    public String getImageLogo()
    {
        return imageLogo;
    }

    public StylingMvpd getMvpd()
    {
        return mvpd;
    }

    public StylingNavigation getNavigation()
    {
        return navigation;
    }

    public ColorPalette getPageDark()
    {
        return pageDark;
    }

    public ColorPalette getPageLight()
    {
        return pageLight;
    }

    public StylingPlayer getPlayer()
    {
        return player;
    }

    public StylingSeason getSeason()
    {
        return season;
    }

    public StylingSettings getSettings()
    {
        return settings;
    }

    public StylingTeaser getTeaser()
    {
        return teaser;
    }

    /**
     * Stores the given palette as is, null included; a null here makes getAccent return null
     * instead of the default palette.
     */
    public void setAccent(ColorPalette accent)
    {
        this.accent = accent;
    }

    public void setButton(StylingButton button)
    {
        this.button = button;
    }

    public void setEpg(StylingEpg epg)
    {
        this.epg = epg;
    }

    public void setFont(StylingFont font)
    {
        this.font = font;
    }

    public void setFontBody(String fontBody)
    {
        this.fontBody = fontBody;
    }

    public void setFontHeading(String fontHeading)
    {
        this.fontHeading = fontHeading;
    }

    public void setFooter(ColorPalette footer)
    {
        this.footer = footer;
    }

    public void setHeader(ColorPalette header)
    {
        this.header = header;
    }

    public void setHeroTeaser(StylingHeroTeaser heroTeaser)
    {
        this.heroTeaser = heroTeaser;
    }

    public void setImageBackground(String imageBackground)
    {
        this.imageBackground = imageBackground;
    }

    public void setImageLogo(String imageLogo)
    {
        this.imageLogo = imageLogo;
    }

    public void setMvpd(StylingMvpd mvpd)
    {
        this.mvpd = mvpd;
    }

    public void setNavigation(StylingNavigation navigation)
    {
        this.navigation = navigation;
    }

    public void setPageDark(ColorPalette pageDark)
    {
        this.pageDark = pageDark;
    }

    public void setPageLight(ColorPalette pageLight)
    {
        this.pageLight = pageLight;
    }

    public void setPlayer(StylingPlayer player)
    {
        this.player = player;
    }

    public void setSeason(StylingSeason season)
    {
        this.season = season;
    }

    public void setSettings(StylingSettings settings)
    {
        this.settings = settings;
    }

    /**
     * Accepts null, which clears the teaser style.
     */
    public void setTeaser(StylingTeaser teaser)
    {
        this.teaser = teaser;
    }
}
