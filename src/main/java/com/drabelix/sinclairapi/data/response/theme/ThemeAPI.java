/*
 * Holds the API section of a theme configuration, which ThemeResponse maps from its "API" key. No
 * field carries @SerializedName, so under Gson's default naming each field is filled from the JSON
 * key spelled exactly like it. Most fields are strings with getters and no setters, so after
 * deserialization only the two nested holders can be swapped. Features and CityAutoSelect are
 * built in field initializers, so their getters return default-filled objects when the keys are
 * absent. Unset strings and lists stay null, unset ints 0 and unset booleans false.
 */
package com.drabelix.sinclairapi.data.response.theme;

import java.util.List;

/**
 * Represents the API object from the theme.
 */
public class ThemeAPI {

    /**
     * Static, so it can be created alone, as new ThemeAPI.Features(), with no enclosing ThemeAPI.
     * The fields are primitive booleans, so absent flags read as false. The getters box them to
     * Boolean and the setters unbox, so passing null to any setter throws NullPointerException.
     */
    public static class Features {

        private boolean city_auto_select;

        private boolean elrara;

        private boolean mvpd;

        public Boolean getCity_auto_select() {
            return city_auto_select;
        }

        public Boolean getElrara() {
            return elrara;
        }

        public Boolean getMvpd() {
            return mvpd;
        }

        public void setCity_auto_select(Boolean city_auto_select) {
            this.city_auto_select = city_auto_select;
        }

        public void setElrara(Boolean elrara) {
            this.elrara = elrara;
        }

        public void setMvpd(Boolean mvpd) {
            this.mvpd = mvpd;
        }
    }

    /**
     * Static nested holder for the city_auto_select object; timer is a primitive int, so it reads
     * 0 when the key is absent.
     */
    public static class CityAutoSelect {
        private int timer;

        public int getTimer() {
            return timer;
        }

        public void setTimer(int timer) {
            this.timer = timer;
        }
    }

    private String account_creation_error_text;
    private String account_creation_text;
    private String channel_info;
    private String channel_list;
    private String channel_status;
    /**
     * Created here so that getCity_auto_select returns an object with timer 0, rather than null,
     * when the JSON has no city_auto_select key.
     */
    private CityAutoSelect city_auto_select = new CityAutoSelect();
    private String elrara_generateCustomerToken;
    private String elrara_getAccessStatus;
    private String elrara_getPurchaseOption;
    private String elrara_getSubscriptionOffer;
    private String elrara_receipt;
    private String elrara_registerCustomer;
    private String elrara_termsLink;
    private String cust_params_extras;
    /**
     * Parsed as an int, while upnext_delay_seconds and userSessionMax_minutes below are kept as
     * strings, so callers must convert those themselves.
     */
    private int epg_dismissal_delay_seconds;
    /**
     * Created eagerly for the same reason as city_auto_select: with no features key, getFeatures
     * returns an object whose three flags are all false.
     */
    private Features features = new Features();
    private String firebase_authUser;
    private String firebase_createUser;
    private String firebase_refreshToken;
    private String firebase_resetPassword;
    private String firebase_verifyToken;
    private String forgot_password_text;
    /**
     * The mixed-case name is itself the JSON key, so renaming it to Java style would leave it
     * unfilled and getGA_id would return null.
     */
    private String GA_id;
    private String liveramp_collector;
    private String mvpd_auth;
    private String mvpd_auth_screen_app;
    private String mvpd_auth_screen_tv;
    private String mvpd_authn;
    private String mvpd_channelDetails;
    private String mvpd_channelID;
    private String mvpd_checkauthn;
    private String mvpd_logout;
    private String mvpd_regcode;
    private String mvpd_requestorID;
    private String mvpd_url;
    private String nav;
    private String nav_city_auto_select;
    /**
     * A list of strings rather than a single prefix; it is null, not empty, when the key is
     * absent.
     */
    private List<String> postURLprefix;
    private String preview_end_promo_text;
    private String preview_end_text;
    private String preview_end_title_text;
    private String preview_mvpd_end_text;
    private String purchase_screen_text;
    private String register_tos;
    private String reset_password_text;
    private String sign_in_text;
    private String station_selection;
    /**
     * Primitive, so a missing key reads as false through isSubscription_enable_trial.
     */
    private boolean subscription_enable_trial;
    private String subscription_generic_text;
    private String subscription_mobile_text;
    private String subscription_promo_text;
    /**
     * The getters for the section fields add an underscore before the digit, as in
     * getSubscription_section_2_text, while the field and its key do not. Only the field name
     * decides which key is read.
     */
    private String subscription_section2_text;
    private String subscription_section2_title;
    private String subscription_section3_text;
    private String subscription_section3_title;
    private String subscription_section4_price;
    private String subscription_section4_title;
    private String subscription_title_text;
    /**
     * Nested theme block deserialized into Theme, with its own button, color, font and navigation
     * parts; it is null when the key is absent.
     */
    private Theme theme;
    /**
     * Kept as text, like userSessionMax_minutes, so a caller needing a number must parse it and
     * handle null or a non-numeric value.
     */
    private String upnext_delay_seconds;
    private String upnext_text;
    private String upnext_url;
    private String userSessionMax_minutes;
    private String version;
    private String video_events_track;
    private String vmap_generator;

    public String getAccount_creation_error_text() {
        return account_creation_error_text;
    }

    public String getAccount_creation_text() {
        return account_creation_text;
    }

    public String getChannel_info() {
        return channel_info;
    }

    public String getChannel_list() {
        return channel_list;
    }

    public String getChannel_status() {
        return channel_status;
    }

    public CityAutoSelect getCity_auto_select() {
        return city_auto_select;
    }

    public String getElrara_generateCustomerToken() {
        return elrara_generateCustomerToken;
    }

    public String getElrara_getAccessStatus() {
        return elrara_getAccessStatus;
    }

    public String getElrara_getPurchaseOption() {
        return elrara_getPurchaseOption;
    }

    public String getElrara_getSubscriptionOffer() {
        return elrara_getSubscriptionOffer;
    }

    public String getElrara_receipt() {
        return elrara_receipt;
    }

    public String getElrara_registerCustomer() {
        return elrara_registerCustomer;
    }

    public String getElrara_termsLink() {
        return elrara_termsLink;
    }

    public String getCust_params_extras() {
        return cust_params_extras;
    }

    public int getEpg_dismissal_delay_seconds() {
        return epg_dismissal_delay_seconds;
    }

    public Features getFeatures() {
        return features;
    }

    public String getFirebase_authUser() {
        return firebase_authUser;
    }

    public String getFirebase_createUser() {
        return firebase_createUser;
    }

    public String getFirebase_refreshToken() {
        return firebase_refreshToken;
    }

    public String getFirebase_resetPassword() {
        return firebase_resetPassword;
    }

    public String getFirebase_verifyToken() {
        return firebase_verifyToken;
    }

    public String getForgot_password_text() {
        return forgot_password_text;
    }

    public String getGA_id() {
        return GA_id;
    }

    public String getLiveramp_collector() {
        return liveramp_collector;
    }

    public String getMvpd_auth() {
        return mvpd_auth;
    }

    public String getMvpd_auth_screen_app() {
        return mvpd_auth_screen_app;
    }

    public String getMvpd_auth_screen_tv() {
        return mvpd_auth_screen_tv;
    }

    public String getMvpd_authn() {
        return mvpd_authn;
    }

    public String getMvpd_channelDetails() {
        return mvpd_channelDetails;
    }

    public String getMvpd_channelID() {
        return mvpd_channelID;
    }

    public String getMvpd_checkauthn() {
        return mvpd_checkauthn;
    }

    public String getMvpd_logout() {
        return mvpd_logout;
    }

    public String getMvpd_regcode() {
        return mvpd_regcode;
    }

    public String getMvpd_requestorID() {
        return mvpd_requestorID;
    }

    public String getMvpd_url() {
        return mvpd_url;
    }

    public String getNav() {
        return nav;
    }

    public String getNav_city_auto_select() {
        return nav_city_auto_select;
    }

    public List<String> getPostURLprefix() {
        return postURLprefix;
    }

    public String getPreview_end_promo_text() {
        return preview_end_promo_text;
    }

    public String getPreview_end_text() {
        return preview_end_text;
    }

    public String getPreview_end_title_text() {
        return preview_end_title_text;
    }

    public String getPreview_mvpd_end_text() {
        return preview_mvpd_end_text;
    }

    public String getPurchase_screen_text() {
        return purchase_screen_text;
    }

    public String getRegister_tos() {
        return register_tos;
    }

    public String getReset_password_text() {
        return reset_password_text;
    }

    public String getSign_in_text() {
        return sign_in_text;
    }

    public String getStation_selection() {
        return station_selection;
    }

    public String getSubscription_generic_text() {
        return subscription_generic_text;
    }

    public String getSubscription_mobile_text() {
        return subscription_mobile_text;
    }

    public String getSubscription_promo_text() {
        return subscription_promo_text;
    }

    public String getSubscription_section_2_text() {
        return subscription_section2_text;
    }

    public String getSubscription_section_2_title() {
        return subscription_section2_title;
    }

    public String getSubscription_section_3_text() {
        return subscription_section3_text;
    }

    public String getSubscription_section_3_title() {
        return subscription_section3_title;
    }

    public String getSubscription_section_4_price() {
        return subscription_section4_price;
    }

    public String getSubscription_section_4_title() {
        return subscription_section4_title;
    }

    public String getSubscription_title_text() {
        return subscription_title_text;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getUpnext_delay_seconds() {
        return upnext_delay_seconds;
    }

    public String getUpnext_text() {
        return upnext_text;
    }

    public String getUpnext_url() {
        return upnext_url;
    }

    public String getUserSessionMax_minutes() {
        return userSessionMax_minutes;
    }

    public String getVersion() {
        return version;
    }

    public String getVideo_events_track() {
        return video_events_track;
    }

    public String getVmap_generator() {
        return vmap_generator;
    }

    /**
     * Uses the is prefix because subscription_enable_trial is a primitive boolean; it is the only
     * getter here named that way.
     */
    public boolean isSubscription_enable_trial() {
        return subscription_enable_trial;
    }

    /**
     * One of only two setters on the class. It replaces the eagerly created holder, so passing
     * null makes later getCity_auto_select calls return null.
     */
    public void setCity_auto_select(CityAutoSelect city_auto_select) {
        this.city_auto_select = city_auto_select;
    }

    /**
     * Replaces the whole Features holder rather than single flags; to change one flag, call its
     * setter on getFeatures() instead.
     */
    public void setFeatures(Features features) {
        this.features = features;
    }
}
