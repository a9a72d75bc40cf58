/*
 * Holds five sections of the theme response types, each stored as given by its setter; nothing
 * here copies, merges or checks them, so a section the page did not send stays null.
 */
package com.drabelix.dal.model.pagelayout;

import com.drabelix.sinclairapi.data.response.theme.Button;
import com.drabelix.sinclairapi.data.response.theme.Font;
import com.drabelix.sinclairapi.data.response.theme.General;
import com.drabelix.sinclairapi.data.response.theme.Hero;
import com.drabelix.sinclairapi.data.response.theme.TeaserMeta;

/**
 * The theme sections a page layout brings, kept as received.
 */
public class PageLayoutThemeModel {

    private Button button;
    private Font font;
    private General general;
    private Hero hero;
    /**
     * The teaser section is held as a TeaserMeta under the name teaser.
     */
    private TeaserMeta teaser;

    public void setButton(Button button) {
        this.button = button;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setHero(Hero hero) {
        this.hero = hero;
    }

    public void setTeaser(TeaserMeta teaser) {
        this.teaser = teaser;
    }
}
