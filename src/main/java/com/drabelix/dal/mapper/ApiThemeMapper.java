/*
 * Converts the config response into app models. fromThemeResponse builds a ThemeModel with the
 * checksum and passes the API block to fromThemeApi for addresses, texts and feature flags. It
 * passes the block's theme to fromTheme, which starts from ApiPageLayoutMapper.mapStyling and adds
 * fonts, images, palettes and section styles. Every colour goes through getHexColor or
 * getAndroidColor, which fold the theme's separate alpha into the value. getFontPath turns font
 * faces into resource names, and getTwoColorGradient builds gradients from the same colours.
 */
package com.drabelix.dal.mapper;

import android.graphics.drawable.GradientDrawable;

import com.drabelix.dal.model.theme.ColorPalette;
import com.drabelix.dal.model.theme.Gradient;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.dal.model.theme.ThemeModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.drabelix.dal.model.theme.styling.StylingMvpd;
import com.drabelix.dal.model.theme.styling.StylingNavigation;
import com.drabelix.dal.model.theme.styling.StylingPlayer;
import com.drabelix.dal.model.theme.styling.StylingSeason;
import com.drabelix.dal.model.theme.styling.StylingSettings;
import com.drabelix.sinclairapi.data.response.theme.Color;
import com.drabelix.sinclairapi.data.response.theme.LinearGradient;
import com.drabelix.sinclairapi.data.response.theme.Theme;
import com.drabelix.sinclairapi.data.response.theme.ThemeAPI;
import com.drabelix.sinclairapi.data.response.theme.ThemeColors;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

import java.util.List;
import java.util.Locale;

/**
 * Maps the config (ThemeResponse) to the ThemeModel: its addresses, texts and features to
 * ThemeAPIModel, its theme to StylingModel; and turns the theme's colours, gradients and font
 * faces into the forms the app uses.
 */
public class ApiThemeMapper {

    public static ThemeResponseModel fromThemeResponse(ThemeResponse themeResponse) {
        ThemeModel themeModel = new ThemeModel();
        // The checksum is always copied; without an API block it is the only thing the model
        // carries.
        themeModel.setChecksum(themeResponse.getChecksum());
        if (themeResponse.getThemeAPI() != null) {
            themeModel.setThemeAPIModel(fromThemeApi(themeResponse.getThemeAPI()));
            StylingModel stylingModel = fromTheme(themeResponse.getThemeAPI().getTheme());
            // A null styling leaves whatever styling a new ThemeModel holds instead of clearing
            // it.
            if (stylingModel != null) {
                themeModel.setStylingModel(stylingModel);
            }
        }
        // The raw response travels with the model, so fields not mapped here stay reachable.
        return new ThemeResponseModel(themeModel, themeResponse);
    }

    /**
     * Copies the API block field by field. Nothing is derived or checked except the nested
     * features and city auto select blocks, which are read only when present.
     */
    private static ThemeAPIModel fromThemeApi(ThemeAPI api) {
        ThemeAPIModel model = new ThemeAPIModel();
        model.setChannelInfo(api.getChannel_info());
        model.setChannelList(api.getChannel_list());
        model.setChannelStatus(api.getChannel_status());
        model.setCustparamsextras(api.getCust_params_extras());
        model.setEpgDismissalDelaySeconds(api.getEpg_dismissal_delay_seconds());
        // Features are written into the object getFeatures returns, so this relies on a new
        // ThemeAPIModel already holding one; without a features block its defaults stay.
        if (api.getFeatures() != null) {
            model.getFeatures().setElrara(api.getFeatures().getElrara());
            model.getFeatures().setMvpd(api.getFeatures().getMvpd());
            model.getFeatures().setCityAutoSelect(api.getFeatures().getCity_auto_select());
        }
        // Only the timer of the city auto select block is kept; the feature's flag comes from the
        // features block above.
        if (api.getCity_auto_select() != null) {
            model.setCity_auto_select_timer(api.getCity_auto_select().getTimer());
        }
        model.setLiveramp_collector(api.getLiveramp_collector());
        model.setNavigation(api.getNav());
        model.setPostURLprefix(api.getPostURLprefix());

        // These values are copied as given, with no checks; null in the config stays null in the
        // model.
        model.setFirebaseAuthUser(api.getFirebase_authUser());
        model.setFirebaseCreateUser(api.getFirebase_createUser());
        model.setFirebaseRefreshToken(api.getFirebase_refreshToken());
        model.setFirebaseResetPassword(api.getFirebase_resetPassword());
        model.setFirebaseVerifyToken(api.getFirebase_verifyToken());

        model.setElraraGenerateCustomerToken(api.getElrara_generateCustomerToken());
        model.setElraraGetAccessStatus(api.getElrara_getAccessStatus());
        model.setElraraGetPurchaseOption(api.getElrara_getPurchaseOption());
        model.setElraraGetSubscriptionOffer(api.getElrara_getSubscriptionOffer());
        model.setElraraReceipt(api.getElrara_receipt());
        model.setElraraRegisterCustomer(api.getElrara_registerCustomer());
        model.setElraraTermsLink(api.getElrara_termsLink());
        model.setGoogleAnalyticsTrackingId(api.getGA_id());

        model.setRegister_tos(api.getRegister_tos());
        model.setPreview_end_text(api.getPreview_end_text());
        model.setPreview_end_promo_text(api.getPreview_end_promo_text());
        model.setPreview_end_title_text(api.getPreview_end_title_text());
        model.setPreview_mvpd_end_text(api.getPreview_mvpd_end_text());
        model.setSubscription_generic_text(api.getSubscription_generic_text());
        model.setAccount_creation_text(api.getAccount_creation_text());
        model.setAccount_creation_error_text(api.getAccount_creation_error_text());
        model.setReset_password_text(api.getReset_password_text());
        model.setPurchase_screen_text(api.getPurchase_screen_text());
        model.setSign_in_text(api.getSign_in_text());
        model.setForgot_password_text(api.getForgot_password_text());
        model.setSubscription_mobile_text(api.getSubscription_mobile_text());
        model.setSubscription_promo_text(api.getSubscription_promo_text());
        model.setSubscription_section_2_title(api.getSubscription_section_2_title());
        model.setSubscription_section_2_text(api.getSubscription_section_2_text());
        model.setSubscription_section_3_title(api.getSubscription_section_3_title());
        model.setSubscription_section_3_text(api.getSubscription_section_3_text());
        model.setSubscription_section_4_title(api.getSubscription_section_4_title());
        model.setSubscription_section_4_price(api.getSubscription_section_4_price());
        model.setSubscription_title_text(api.getSubscription_title_text());
        model.setSubscription_enable_trial(api.isSubscription_enable_trial());

        // The MVPD fields keep their config names, except the registration code, which comes from
        // getMvpd_regcode.
        model.setMvpd_auth(api.getMvpd_auth());
        model.setMvpd_auth_screen_app(api.getMvpd_auth_screen_app());
        model.setMvpd_auth_screen_tv(api.getMvpd_auth_screen_tv());
        model.setMvpd_registrationCode(api.getMvpd_regcode());
        model.setMvpd_url(api.getMvpd_url());
        model.setMvpd_channelDetails(api.getMvpd_channelDetails());
        model.setMvpd_channelID(api.getMvpd_channelID());
        model.setMvpd_requestorID(api.getMvpd_requestorID());

        model.setUserSessionMaxMinutes(api.getUserSessionMax_minutes());
        model.setUpnext_url(api.getUpnext_url());
        model.setUpnext_text(api.getUpnext_text());
        model.setUpnext_delay_seconds(api.getUpnext_delay_seconds());
        model.setVideo_events_track(api.getVideo_events_track());
        model.setVmap_generator(api.getVmap_generator());
        return model;
    }

    /**
     * The sections a page layout may bring too are mapped as for a page; the others only come
     * with the config. Palettes and images the theme leaves out keep the model's defaults.
     */
    private static StylingModel fromTheme(Theme theme) {
        StylingModel styling = ApiPageLayoutMapper.mapStyling(theme);
        if (styling == null) {
            return null;
        }
        // Font names are stored as the theme gives them, unlike the top navigation's face, which
        // goes through getFontPath.
        if (theme.getFonts() != null) {
            styling.setFontHeading(theme.getFonts().getHeading());
            styling.setFontBody(theme.getFonts().getBody());
        }
        if (theme.getImages() != null) {
            styling.setImageBackground(theme.getImages().getBackground());
            styling.setImageLogo(theme.getImages().getLogo());
        }
        ThemeColors colors = theme.getColors();
        if (colors != null) {
            if (colors.getAccent() != null) styling.setAccent(fromPalette(colors.getAccent()));
            if (colors.getHeader() != null) styling.setHeader(fromPalette(colors.getHeader()));
            if (colors.getFooter() != null) styling.setFooter(fromPalette(colors.getFooter()));
            if (colors.getPage_dark() != null) styling.setPageDark(fromPalette(colors.getPage_dark()));
            if (colors.getPage_light() != null) styling.setPageLight(fromPalette(colors.getPage_light()));
        }
        if (theme.getTopnav() != null) {
            // Each section builder receives strings from getHexColor, so a colour the theme leaves
            // out reaches the builder as null.
            styling.setNavigation(new StylingNavigation.Builder()
                    .setToolBarBackground(getHexColor(theme.getTopnav().getTopbar_background()))
                    .setButtonColor(getHexColor(theme.getTopnav().getButtonColor()))
                    .setTextColor(getHexColor(theme.getTopnav().getTextColor()))
                    // The underline marks the selected entry, so it takes the selection border.
                    .setUnderlineColor(getHexColor(theme.getTopnav().getButtonBorderSelect()))
                    .setFontFace(getFontPath(theme.getTopnav().getFontFace()))
                    .create());
        }
        // The player, season, settings and MVPD sections are built only when present; an absent
        // section leaves the styling's own value.
        if (theme.getPlayer() != null) {
            styling.setPlayer(new StylingPlayer.Builder()
                    .setScrubberBarColor(getHexColor(theme.getPlayer().getScrubber_bar_color()))
                    .create());
        }
        if (theme.getSeason() != null) {
            styling.setSeason(new StylingSeason.Builder()
                    .setTextBgColorOn(getHexColor(theme.getSeason().getText_bg_color_on()))
                    .create());
        }
        if (theme.getSettings() != null) {
            styling.setSettings(new StylingSettings.Builder()
                    .setBackgroundColor(getHexColor(theme.getSettings().getBackground_color()))
                    .setHeadlineColor(getHexColor(theme.getSettings().getHeadline_color()))
                    .setSubHeadlineColor(getHexColor(theme.getSettings().getSub_headline_color()))
                    .setLinkColor(getHexColor(theme.getSettings().getLink_color()))
                    .setSeparatorColor(getHexColor(theme.getSettings().getSeparator_color()))
                    .create());
        }
        if (theme.getMvpd() != null) {
            styling.setMvpd(new StylingMvpd.Builder()
                    .setCodeBackground(getHexColor(theme.getMvpd().getCode_background()))
                    .setProvidersCellBorderColor(getHexColor(theme.getMvpd().getProviders_cell_border_color()))
                    .setSignInBackground(getHexColor(theme.getMvpd().getSignin_background()))
                    .create());
        }
        // Returns the styling from mapStyling with the config-only parts added onto it.
        return styling;
    }

    /**
     * Each palette's four colours go through getHexColor in the order primary, secondary,
     * background, text, so an absent colour becomes null in its slot.
     */
    private static ColorPalette fromPalette(ThemeColors.Palette palette) {
        return new ColorPalette(getHexColor(palette.getPrimary()), getHexColor(palette.getSecondary()),
                getHexColor(palette.getBackground()), getHexColor(palette.getText()));
    }

    /**
     * The colour as an Android colour int, its alpha applied; 0 (transparent) when absent.
     */
    public static int getAndroidColor(Color color) {
        if (color == null || color.getHex() == null) {
            return 0;
        }
        // parseColor takes "#rrggbb" or "#aarrggbb" and throws IllegalArgumentException on text it
        // can't read; that exception is not caught here.
        int rgb = android.graphics.Color.parseColor(color.getHex());
        // Any alpha in the hex is masked off and replaced by the theme's alpha. For example,
        // "#ff0000" with alpha 0.5 gives round(127.5) = 128, so the result is 0x80ff0000; alpha 1
        // gives 0xff.
        return (Math.round(color.getAlpha() * 255) << 24) | (rgb & 0x00ffffff);
    }

    /**
     * The colour as a string for Color.parseColor: "#rrggbb", or "#aarrggbb" when it is not
     * opaque; null when absent.
     */
    public static String getHexColor(Color color) {
        if (color == null || color.getHex() == null) {
            return null;
        }
        // Opaque colours keep the theme's text unchanged, e.g. "#FF0000" stays as it is; an alpha
        // above 1 counts as opaque too.
        if (color.getAlpha() >= 1) {
            return color.getHex();
        }
        // %08x prints the int's 32 bits as unsigned hex, so 0x80ff0000 becomes "#80ff0000", and
        // alpha 0 gives a leading "00".
        return String.format(Locale.US, "#%08x", getAndroidColor(color));
    }

    /**
     * A top-to-bottom gradient of the first two stops (one stop fills both ends); null when the
     * theme gives none.
     */
    public static Gradient getTwoColorGradient(com.drabelix.sinclairapi.data.response.theme.Gradient gradient) {
        if (gradient == null || gradient.getLinear_gradient() == null || gradient.getLinear_gradient().isEmpty()) {
            return null;
        }
        List<LinearGradient> stops = gradient.getLinear_gradient();
        // Colours become ints with their alpha applied, and an absent stop colour gives 0. E.g.
        // red then blue gives {red, blue}, red alone gives {red, red}, and any stops after the
        // second are ignored.
        int start = getAndroidColor(stops.get(0).getColor());
        int end = stops.size() > 1 ? getAndroidColor(stops.get(1).getColor()) : start;
        return new Gradient(new int[]{start, end}, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * The font resource name of a face as the theme names it, e.g. "OpenSans-SemiBold.ttf" gives
     * "opensans_semibold.ttf": resource names are lowercase letters, digits and underscores.
     */
    public static String getFontPath(String face) {
        if (face == null) {
            return null;
        }
        // Trimmed and lowercased with Locale.US, so the result doesn't depend on the device
        // language.
        String lower = face.trim().toLowerCase(Locale.US);
        int dot = lower.lastIndexOf('.');
        // Only a dot after the first character splits off an extension. ".ttf" has its dot at 0,
        // so it is all name and becomes "_ttf"; "Bold", without a dot, becomes "bold" with no
        // extension.
        String name = dot > 0 ? lower.substring(0, dot) : lower;
        String extension = dot > 0 ? lower.substring(dot) : "";
        // Spaces, hyphens and any other characters outside a-z, 0-9 and underscore each become an
        // underscore, e.g. "Open Sans-Bold" gives "open_sans_bold". The extension is left as it
        // is.
        return name.replaceAll("[^a-z0-9_]", "_") + extension;
    }
}
