/*
 * Maps a page layout response into an ApiPageLayoutModel holding top-level flags, one ApiPageModel
 * per page, and the response theme in two forms. Each page gets its teaser type resolved,
 * visibility and selection flags, and the extra fields used for the auto city selection screen.
 * Those fields include a button teaser built from the page's parsed button. The theme is kept once
 * as raw sections in a PageLayoutThemeModel and once converted by mapStyling into a StylingModel,
 * whose colors, gradients and font paths are produced by ApiThemeMapper.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.pagelayout.PageLayoutThemeModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserType;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.styling.StylingButton;
import com.drabelix.dal.model.theme.styling.StylingEpg;
import com.drabelix.dal.model.theme.styling.StylingFont;
import com.drabelix.dal.model.theme.styling.StylingHeroTeaser;
import com.drabelix.dal.model.theme.styling.StylingTeaser;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.pagelayout.Page;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;
import com.drabelix.sinclairapi.data.response.theme.Theme;

import java.util.ArrayList;
import java.util.List;

public class ApiPageLayoutMapper {

    /**
     * A missing page list becomes an empty list, and a missing theme leaves both theme models
     * null.
     */
    public static ApiPageLayoutModel fromPageLayoutResponse(PageLayoutResponse pageLayoutResponse) {
        ApiPageLayoutModel pageModel = new ApiPageLayoutModel();
        pageModel.setContent(pageLayoutResponse.getContent());
        pageModel.setHideNav(pageLayoutResponse.isHideNav());

        List<ApiPageModel> apiPages = new ArrayList<>();
        // Pages keep the order in which the server sent them.
        if (pageLayoutResponse.getPage() != null) {
            for (Page apiPage : pageLayoutResponse.getPage()) {
                ApiPageModel apiModel = new ApiPageModel();
                apiModel.setContentPath(apiPage.getContent());
                apiModel.setTitle(apiPage.getTitle());
                apiModel.setDisplayTitle(apiPage.getDisplayTitle());
                apiModel.setImageURL(apiPage.getImageURL());
                apiModel.setPageComponentUuid(apiPage.getPageComponentUuid());
                // Featured shows lists are displayed as poster lists, so their type string is
                // mapped to Poster_list before any lookup; every other type goes through
                // TeaserType.valueFor.
                if (apiPage.getType().equals(TeaserType.Featured_shows_list.getType())) {
                    apiModel.setType(TeaserType.Poster_list);
                } else {
                    apiModel.setType(TeaserType.valueFor(apiPage.getType()));
                }
                // The title is shown only when the server sent a display title; an empty string
                // still counts as visible.
                apiModel.setTitleVisible(apiPage.getDisplayTitle() != null);
                // Selection arrives as a string and is true only for "true" in any letter case;
                // null or any other value gives false.
                apiModel.setSelected(Boolean.parseBoolean(apiPage.getSelected()));
                // Called after the fields above, so it sets the title again with the same value
                // and adds the remaining page fields.
                mapAutoCitySelectionFields(apiModel, apiPage);
                apiPages.add(apiModel);
            }
        }
        pageModel.setPage(apiPages);

        // Both conversions read the same theme, and either yields null when it is absent.
        PageLayoutThemeModel pageLayoutThemeModel = fromThemeResponse(pageLayoutResponse.getTheme());
        pageModel.setPageLayoutThemeModel(pageLayoutThemeModel);

        StylingModel stylingModel = ApiPageLayoutMapper.mapStyling(pageLayoutResponse.getTheme());
        pageModel.setStylingModel(stylingModel);

        return pageModel;
    }

    /**
     * Copies five theme sections unchanged; only mapStyling also reads the EPG section.
     */
    private static PageLayoutThemeModel fromThemeResponse(Theme theme) {
        if (theme == null) {
            return null;
        }
        PageLayoutThemeModel pageLayoutThemeModel = new PageLayoutThemeModel();
        pageLayoutThemeModel.setButton(theme.getButton());
        pageLayoutThemeModel.setFont(theme.getFont());
        pageLayoutThemeModel.setGeneral(theme.getGeneral());
        pageLayoutThemeModel.setHero(theme.getHero());
        pageLayoutThemeModel.setTeaser(theme.getTeaser());
        return pageLayoutThemeModel;
    }

    /**
     * Fills the page fields used by the auto city selection layout and always sets a button
     * teaser, which stays empty when the page has no button.
     */
    private static void mapAutoCitySelectionFields(ApiPageModel pageModel, Page page) {
        if (page == null)
            return;

        pageModel.setBackground(page.getBackground());
        pageModel.setTitle(page.getTitle());
        pageModel.setSubTitle(page.getSubTitle());
        pageModel.setStationText(page.getStationText());
        pageModel.setPromoText(page.getPromoText());
        pageModel.setStationLogo(page.getLogo());

        // Created before the null check, so the page model never holds a null button.
        ApiTeaserModel buttonTeaser = new ApiTeaserModel();

        if (page.getButton() != null) {
            ParsedComponent.ParsedItem button = page.getButton();
            // The button's category becomes the teaser content type even when the button has no
            // content.
            buttonTeaser.setContentType(button.getCategory());

            if (button.getContent() != null) {
                ParsedComponent.Content content = button.getContent();
                buttonTeaser.setAction(content.getAction());
                buttonTeaser.setTitle(content.getMediaTitle());
                // The content URL is stored both as the link and as the document URL.
                buttonTeaser.setLink(content.getUrl());
                buttonTeaser.setDocumentUrl(content.getUrl());
                // Only the first station in the action config is kept, and only when that list
                // exists and is not empty.
                if (content.getActionConfig() != null && content.getActionConfig().getStation() != null) {
                    List<String> station = content.getActionConfig().getStation();
                    if (station.size() > 0) {
                        buttonTeaser.setActionValue(station.get(0));
                    }
                }
            }
        }

        pageModel.setButton(buttonTeaser);
    }

    /**
     * Builds a StylingModel section by section. Each theme section that is null leaves the
     * matching styling field unset, and a null theme returns null.
     */
    public static StylingModel mapStyling(Theme theme) {
        if (theme != null) {
            StylingModel styling = new StylingModel();

            // Hero and teaser colors go through getAndroidColor, while font, button and EPG colors
            // go through getHexColor.
            if (theme.getHero() != null) {
                StylingHeroTeaser.Builder heroTeaserBuilder = new StylingHeroTeaser.Builder();
                heroTeaserBuilder.setHeadlineColor(ApiThemeMapper
                        .getAndroidColor(theme.getHero().getHeadline_color()));
                heroTeaserBuilder.setTextColor(ApiThemeMapper
                        .getAndroidColor(theme.getHero().getText_color()));
                heroTeaserBuilder.setHeadlineColorShadow(ApiThemeMapper
                        .getAndroidColor(theme.getHero().getHeadline_color_shadow()));
                heroTeaserBuilder.setTextColorShadow(ApiThemeMapper
                        .getAndroidColor(theme.getHero().getText_color_shadow()));
                // Shadow blur values are passed through unconverted.
                heroTeaserBuilder.setHeadlineColorShadowBlur(theme.getHero().getHeadline_color_shadow_blur());
                heroTeaserBuilder.setTextColorShadowBlur(theme.getHero().getText_color_shadow_blur());
                heroTeaserBuilder.setGradient(ApiThemeMapper.getTwoColorGradient(theme.getHero().getGradient()));
                styling.setHeroTeaser(heroTeaserBuilder.create());
            }

            if (theme.getFont() != null) {
                StylingFont.Builder fontBuilder = new StylingFont.Builder();
                fontBuilder.setColor(ApiThemeMapper.getHexColor(theme.getFont().getText_color()));
                // Font face names are turned into font paths by ApiThemeMapper.getFontPath; the
                // same call is used for every font field in this method.
                fontBuilder.setFace(ApiThemeMapper.getFontPath(theme.getFont().getFace()));
                fontBuilder.setFaceLight(ApiThemeMapper.getFontPath(theme.getFont().getFace_semibold()));
                fontBuilder.setFaceSemibold(ApiThemeMapper.getFontPath(theme.getFont().getFace_semibold()));
                styling.setFont(fontBuilder.create());
            }

            // Teaser styling covers stream, VOD and focus appearance; each color goes through
            // getAndroidColor and each face through getFontPath.
            if (theme.getTeaser() != null) {
                StylingTeaser.Builder teaserBuilder = new StylingTeaser.Builder();
                teaserBuilder.setHeadlineColor(ApiThemeMapper.getAndroidColor(theme.getTeaser().getHeadline_color()));
                teaserBuilder.setHeadlineFontFace(ApiThemeMapper.getFontPath(theme.getTeaser().getHeadline_font_face()));
                teaserBuilder.setStreamTextColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_text_color()));
                teaserBuilder.setStreamTagColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_live_tag_color()));
                teaserBuilder.setStreamLiveTagColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_live_tag_color()));
                teaserBuilder.setStreamBgColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_bg_color()));
                teaserBuilder.setStreamTextBoxColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_text_box_color()));
                teaserBuilder.setStreamLogoBgColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getStream_logo_bg_color()));
                teaserBuilder.setStreamLogoTextColor(ApiThemeMapper.getAndroidColor(theme.getTeaser().getStream_logo_text_color()));
                teaserBuilder.setStreamLiveTagFontFace(ApiThemeMapper
                        .getFontPath(theme.getTeaser().getStream_live_tag_font_face()));
                teaserBuilder.setStreamFontFace(ApiThemeMapper
                        .getFontPath(theme.getTeaser().getStream_font_face()));
                teaserBuilder.setStreamLogoFontFace(ApiThemeMapper
                        .getFontPath(theme.getTeaser().getStream_logo_font_face()));
                teaserBuilder.setVodTextColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getVod_text_color()));
                teaserBuilder.setVodFontFace(ApiThemeMapper
                        .getFontPath(theme.getTeaser().getVod_font_face()));
                teaserBuilder.setTagColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getVod_tag_color()));
                teaserBuilder.setFocusBorderColor(ApiThemeMapper
                        .getAndroidColor(theme.getTeaser().getFocus_border_color()));
                // The focus border size is copied as is, like the other sizes in this method.
                teaserBuilder.setFocusBorderSize(theme.getTeaser().getFocus_border_size());
                styling.setTeaser(teaserBuilder.create());
            }

            if (theme.getButton() != null) {
                StylingButton.Builder buttonBuilder = new StylingButton.Builder();
                // The button's on state is a two-color gradient, while its off state and off
                // border are single colors.
                buttonBuilder.setColorOn(ApiThemeMapper.getTwoColorGradient(theme.getButton().getColor_on()));
                buttonBuilder.setColorOff(ApiThemeMapper.getHexColor(theme.getButton().getColor_off()));
                buttonBuilder.setBorderSize(theme.getButton().getBorder_size());
                buttonBuilder.setBorderColorOff(ApiThemeMapper.getHexColor(theme.getButton().getBorder_color_off()));
                styling.setButton(buttonBuilder.create());
            }

            // Only the background is taken from the general section.
            if (theme.getGeneral() != null) {
                styling.setImageBackground(theme.getGeneral().getBackground());
            }

            // EPG styling converts every color with getHexColor and every face with getFontPath.
            if (theme.getEpg() != null) {
                StylingEpg.Builder stylingEpgBuilder = new StylingEpg.Builder();
                stylingEpgBuilder.setHeroHeadlineTextColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getHero_headline_text_color()));
                stylingEpgBuilder.setHeadlineTextFace(ApiThemeMapper
                        .getFontPath(theme.getEpg().getHero_headline_font_face()));
                stylingEpgBuilder.setCellTextFace(ApiThemeMapper
                        .getFontPath(theme.getEpg().getCell_text_face()));
                stylingEpgBuilder.setHeroSummaryTextColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getHero_summary_text_color()));
                stylingEpgBuilder.setCellColorBorderOff(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_color_border_off()));
                stylingEpgBuilder.setCellColorBorderOn(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_color_border_on()));
                stylingEpgBuilder.setCellColorOff(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_color_off()));
                stylingEpgBuilder.setCellColorOn(ApiThemeMapper.getHexColor(theme.getEpg().getCell_color_on()));
                stylingEpgBuilder.setCellLiveTagBgColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_live_tag_bg_color()));
                stylingEpgBuilder.setCellLiveTagTextColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_live_tag_text_color()));
                stylingEpgBuilder.setCellLogoBgColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_logo_bg_color()));
                stylingEpgBuilder.setCellLogoBgColorOn(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_logo_bg_color_on()));
                stylingEpgBuilder.setCellLogoBorderColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_logo_border_color()));
                // The logo border size is the only EPG value copied without conversion.
                stylingEpgBuilder.setCellLogoBorderSize(theme.getEpg().getCell_logo_border_size());
                stylingEpgBuilder.setCellTextColor(ApiThemeMapper
                        .getHexColor(theme.getEpg().getCell_text_color()));
                styling.setEpg(stylingEpgBuilder.create());
            }
            // Returned even when every section was null, as an empty StylingModel.
            return styling;
        }
        return null;
    }
}
