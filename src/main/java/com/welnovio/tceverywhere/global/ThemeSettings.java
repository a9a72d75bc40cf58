/*
 * Copies selected text, link and identifier values from a loaded theme model into public fields
 * that other code reads directly. loadFrom overwrites each assigned field on every call. Until it
 * runs, every field is null.
 */
package com.welnovio.tceverywhere.global;

import com.drabelix.dal.model.theme.ThemeModel;

import java.util.List;

public class ThemeSettings {
    /**
     * Public mutable fields with no accessors; readers see whatever the last loadFrom call stored.
     */
    public String mvpdChannelDetails;
    public String mvpdRequestorId;
    public String mvpdChannelId;
    public String mvpdDescription;
    /**
     * Stored as the list reference the model returns; no copy is made here.
     */
    public List<String> postUrlPrefixes;
    public String elraraTermsLink;
    public String subscriptionMobileText;
    public String subscriptionTitleText;
    public String subscriptionSection2Title;
    public String subscriptionSection2Text;
    public String subscriptionSection3Title;
    public String subscriptionSection3Text;
    public String subscriptionSection4Title;
    public String subscriptionSection4Price;
    public String subscriptionGenericText;
    public String subscriptionPromoText;
    public String previewMvpdEndText;
    public String forgotPasswordText;
    public String upnextText;

    /**
     * Reads through themeModel.getThemeAPIModel() once per field, so both the model and its API
     * model must be non-null before the first assignment. Each assigned field takes the getter's
     * value as is, including null.
     */
    public void loadFrom(ThemeModel themeModel) {
        mvpdChannelDetails = themeModel.getThemeAPIModel().getMvpd_channelDetails();
        mvpdRequestorId = themeModel.getThemeAPIModel().getMvpd_requestorID();
        mvpdChannelId = themeModel.getThemeAPIModel().getMvpd_channelID();
        postUrlPrefixes = themeModel.getThemeAPIModel().getPostURLprefix();
        elraraTermsLink = themeModel.getThemeAPIModel().getElraraTermsLink();
        themeModel.getThemeAPIModel().getPreview_end_text();
        themeModel.getThemeAPIModel().getPreview_end_promo_text();
        subscriptionMobileText = themeModel.getThemeAPIModel().getSubscription_mobile_text();
        subscriptionTitleText = themeModel.getThemeAPIModel().getSubscription_title_text();
        subscriptionSection2Title = themeModel.getThemeAPIModel().getSubscription_section_2_title();
        subscriptionSection2Text = themeModel.getThemeAPIModel().getSubscription_section_2_text();
        subscriptionSection3Title = themeModel.getThemeAPIModel().getSubscription_section_3_title();
        subscriptionSection3Text = themeModel.getThemeAPIModel().getSubscription_section_3_text();
        subscriptionSection4Title = themeModel.getThemeAPIModel().getSubscription_section_4_title();
        subscriptionSection4Price = themeModel.getThemeAPIModel().getSubscription_section_4_price();
        subscriptionGenericText = themeModel.getThemeAPIModel().getSubscription_generic_text();
        subscriptionPromoText = themeModel.getThemeAPIModel().getSubscription_promo_text();
        themeModel.getThemeAPIModel().getAccount_creation_text();
        themeModel.getThemeAPIModel().getAccount_creation_error_text();
        themeModel.getThemeAPIModel().getPurchase_screen_text();
        themeModel.getThemeAPIModel().getSign_in_text();
        previewMvpdEndText = themeModel.getThemeAPIModel().getPreview_mvpd_end_text();
        themeModel.getThemeAPIModel().getMvpd_auth_screen_tv();
        themeModel.getThemeAPIModel().getMvpd_auth_screen_app();
        forgotPasswordText = themeModel.getThemeAPIModel().getForgot_password_text();
        upnextText = themeModel.getThemeAPIModel().getUpnext_text();
    }
}
