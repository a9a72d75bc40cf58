/*
 * Holds a theme's remote settings: endpoint strings, display texts, timer values and a trial flag,
 * plus a nested Features holder of three boolean switches. Every accessor stores or returns its
 * value unchanged, with no validation or parsing, so text such as a delay in seconds stays text
 * until a caller converts it. copyTo pushes a chosen subset of these values into another instance
 * and hands the switches to Features.copyTo, which writes into the target's existing Features
 * object. Any field that copyTo skips keeps whatever the target already held.
 */
package com.drabelix.dal.model.theme;

import java.util.List;

/**
 * A fresh instance has a non-null Features with all three switches false, 0 in both int timers,
 * false in the trial flag, and null in every String and in the list.
 */
public class ThemeAPIModel {

  private String channelInfo;

  private String channelList;

  private String channelStatus;

  private String custparamsextras;

  /**
   * Held as an int, unlike upnext_delay_seconds, so it defaults to 0 rather than null and reaches
   * callers already numeric.
   */
  private int epgDismissalDelaySeconds;

  /**
   * Created eagerly so getFeatures returns a usable object and copyTo can write into a target's
   * switches with no null check; only setFeatures(null) removes it, after which copyTo throws a
   * NullPointerException whether the null sits on the source or on the target.
   */
  private Features features = new Features();

  /**
   * LIVERAMP
   */
  private String liveramp_collector;

  private String navigation;

  /**
   * copyTo copies all five of these values, though in a different order than declared; the order
   * has no effect because each setter only assigns its own field.
   */
  private String firebaseAuthUser;
  private String firebaseCreateUser;
  private String firebaseRefreshToken;
  private String firebaseResetPassword;
  private String firebaseVerifyToken;

  /**
   * Null until set; setPostURLprefix and copyTo store the given reference, so a copy shares this
   * same list with its source and a change to its elements made through either model shows in
   * both.
   */
  private List<String> postURLprefix;

  /**
   * All seven of these values are copied by copyTo.
   */
  private String elraraGenerateCustomerToken;

  private String elraraGetAccessStatus;

  private String elraraGetPurchaseOption;

  private String elraraGetSubscriptionOffer;

  private String elraraReceipt;

  private String elraraRegisterCustomer;

  private String elraraTermsLink;

  private String googleAnalyticsTrackingId;

  private String register_tos;
  private String preview_end_text;
  private String preview_end_promo_text;
  private String subscription_generic_text;
  private String account_creation_text;
  private String account_creation_error_text;
  private String reset_password_text;
  private String purchase_screen_text;
  private String sign_in_text;
  private String preview_mvpd_end_text;
  /**
   * copyTo does not copy this value, so a target keeps its own (null on a fresh target).
   */
  private String preview_end_title_text;
  private String mvpd_auth_screen_app;
  /**
   * copyTo skips this value, unlike mvpd_auth_screen_app just above, so the target's own value
   * stays in place.
   */
  private String mvpd_auth_screen_tv;
  private String mvpd_registrationCode;
  private String mvpd_auth;

  private String mvpd_url;

  /**
   * copyTo skips this value and every subscription_section field below, so a copy keeps its own
   * values for them.
   */
  private String subscription_promo_text;

  private String subscription_section_2_title;
  private String subscription_section_2_text;
  private String subscription_section_3_title;
  private String subscription_section_3_text;
  private String subscription_section_4_title;
  private String subscription_section_4_price;
  private String subscription_mobile_text;
  private String forgot_password_text;
  /**
   * copyTo skips this value, while subscription_mobile_text and forgot_password_text just above
   * are copied.
   */
  private String subscription_title_text;
  private String mvpd_channelDetails;
  private String mvpd_channelID;
  private String mvpd_requestorID;

  /**
   * Held as a String, like upnext_delay_seconds, so the count arrives unparsed and may be null;
   * turning it into a number is left to callers.
   */
  private String userSessionMaxMinutes;
  private String upnext_url;
  private String upnext_text;
  private String upnext_delay_seconds;
  /**
   * An int, unlike the neighbouring delay values, so it defaults to 0 and is copied by value.
   */
  private int city_auto_select_timer;
  /**
   * copyTo skips both this value and vmap_generator, so a target keeps its own values for them.
   */
  private String video_events_track;
  private String vmap_generator;
  /**
   * The explicit false only restates the primitive default; copyTo copies this flag.
   */
  private boolean subscription_enable_trial = false;

  /**
   * Requires a non-null target, otherwise the first setter call throws a NullPointerException.
   * Each value moves through a getter and setter pair: Strings end up shared, which is harmless
   * since they are immutable, and the list reference is shared too. liveramp_collector,
   * preview_end_title_text, mvpd_auth_screen_tv, subscription_promo_text, subscription_title_text,
   * the six subscription_section fields, video_events_track and vmap_generator are not copied.
   * Calling a.copyTo(a) leaves a unchanged.
   */
  public ThemeAPIModel copyTo (ThemeAPIModel themeAPIModel) {

    themeAPIModel.setCustparamsextras(getCustparamsextras());
    // Merges the switches into the target's own Features instance instead of handing over this
    // object's reference, so a later switch change on one side does not reach the other.
    getFeatures().copyTo(themeAPIModel.getFeatures());

    themeAPIModel.setNavigation(getNavigation());
    themeAPIModel.setChannelInfo(getChannelInfo());
    themeAPIModel.setChannelStatus(getChannelStatus());
    themeAPIModel.setChannelList(getChannelList());
    // Copies only the reference: afterwards source.getPostURLprefix() ==
    // target.getPostURLprefix().
    themeAPIModel.setPostURLprefix(getPostURLprefix());

    themeAPIModel.setFirebaseCreateUser(getFirebaseCreateUser());
    themeAPIModel.setFirebaseAuthUser(getFirebaseAuthUser());
    themeAPIModel.setFirebaseResetPassword(getFirebaseResetPassword());
    themeAPIModel.setFirebaseRefreshToken(getFirebaseRefreshToken());
    themeAPIModel.setFirebaseVerifyToken(getFirebaseVerifyToken());


    themeAPIModel.setElraraRegisterCustomer(getElraraRegisterCustomer());
    themeAPIModel.setElraraGenerateCustomerToken(getElraraGenerateCustomerToken());
    themeAPIModel.setElraraGetAccessStatus(getElraraGetAccessStatus());
    themeAPIModel.setElraraGetPurchaseOption(getElraraGetPurchaseOption());
    themeAPIModel.setElraraGetSubscriptionOffer(getElraraGetSubscriptionOffer());
    themeAPIModel.setElraraReceipt(getElraraReceipt());
    themeAPIModel.setElraraTermsLink(getElraraTermsLink());
    themeAPIModel.setGoogleAnalyticsTrackingId(getGoogleAnalyticsTrackingId());
    themeAPIModel.setRegister_tos(getRegister_tos());
    themeAPIModel.setPreview_end_text(getPreview_end_text());
    themeAPIModel.setSubscription_generic_text(getSubscription_generic_text());
    themeAPIModel.setAccount_creation_text(getAccount_creation_text());
    themeAPIModel.setAccount_creation_error_text(getAccount_creation_error_text());
    themeAPIModel.setReset_password_text(getReset_password_text());
    themeAPIModel.setPurchase_screen_text(getPurchase_screen_text());
    themeAPIModel.setSign_in_text(getSign_in_text());
    themeAPIModel.setPreview_mvpd_end_text(getPreview_mvpd_end_text());
    themeAPIModel.setMvpd_auth_screen_app(getMvpd_auth_screen_app());
    themeAPIModel.setMvpd_registrationCode(getMvpd_registrationCode());
    themeAPIModel.setMvpd_auth(getMvpd_auth());
    themeAPIModel.setMvpd_url(getMvpd_url());
    themeAPIModel.setSubscription_mobile_text(getSubscription_mobile_text());
    themeAPIModel.setForgot_password_text(getForgot_password_text());
    themeAPIModel.setMvpd_channelDetails(getMvpd_channelDetails());
    themeAPIModel.setMvpd_channelID(getMvpd_channelID());
    themeAPIModel.setMvpd_requestorID(getMvpd_requestorID());

    themeAPIModel.setUserSessionMaxMinutes(getUserSessionMaxMinutes());

    themeAPIModel.setUpnext_url(getUpnext_url());
    themeAPIModel.setUpnext_text(getUpnext_text());
    themeAPIModel.setUpnext_delay_seconds(getUpnext_delay_seconds());
    // The two int timers and the trial flag are primitives, so they are copied by value and a
    // later change on the source does not reach the target.
    themeAPIModel.setCity_auto_select_timer(getCity_auto_select_timer());
    themeAPIModel.setEpgDismissalDelaySeconds(getEpgDismissalDelaySeconds());
    themeAPIModel.setSubscription_enable_trial(isSubscription_enable_trial());
    // Set last, apart from the other texts; the position does not matter because no setter reads
    // another field.
    themeAPIModel.setPreview_end_promo_text(getPreview_end_promo_text());
    // Returns the source, not the target: a.copyTo(b) returns a, so a.copyTo(b).getNavigation()
    // reads a's value; keep the reference to b to work on the copy.
    return this;
  }

  public String getAccount_creation_error_text() {
    return account_creation_error_text;
  }

  public String getAccount_creation_text() {
    return account_creation_text;
  }

  public String getChannelInfo() {
    return channelInfo;
  }

  public String getChannelList() {
    return channelList;
  }

  public String getChannelStatus() {
    return channelStatus;
  }

  public int getCity_auto_select_timer() {
    return city_auto_select_timer;
  }

  public String getElraraGenerateCustomerToken() {
    return elraraGenerateCustomerToken;
  }

  public String getElraraGetAccessStatus() {
    return elraraGetAccessStatus;
  }

  public String getElraraGetPurchaseOption() {
    return elraraGetPurchaseOption;
  }

  public String getElraraGetSubscriptionOffer() {
    return elraraGetSubscriptionOffer;
  }

  public String getElraraReceipt() {
    return elraraReceipt;
  }

  public String getElraraRegisterCustomer() {
    return elraraRegisterCustomer;
  }

  public String getElraraTermsLink() {
    return elraraTermsLink;
  }

  public String getCustparamsextras() {
    return custparamsextras;
  }

  public int getEpgDismissalDelaySeconds() {
    return epgDismissalDelaySeconds;
  }

  /**
   * Returns the live Features object rather than a copy, so switches changed through it change
   * this model directly.
   */
  public Features getFeatures() {
    return features;
  }

  public String getFirebaseAuthUser() {
    return firebaseAuthUser;
  }

  public String getFirebaseCreateUser() {
    return firebaseCreateUser;
  }

  public String getFirebaseRefreshToken() {
    return firebaseRefreshToken;
  }

  public String getFirebaseResetPassword() {
    return firebaseResetPassword;
  }

  public String getFirebaseVerifyToken() {
    return firebaseVerifyToken;
  }

  public String getForgot_password_text() {
    return forgot_password_text;
  }

  public String getGoogleAnalyticsTrackingId() {
    return googleAnalyticsTrackingId;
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

  public String getMvpd_channelDetails() {
    return mvpd_channelDetails;
  }

  public String getMvpd_channelID() {
    return mvpd_channelID;
  }

  public String getMvpd_registrationCode() {
    return mvpd_registrationCode;
  }

  public String getMvpd_requestorID() {
    return mvpd_requestorID;
  }

  public String getMvpd_url() {
    return mvpd_url;
  }

  public String getNavigation() {
    return navigation;
  }

  /**
   * Returns the stored list itself, or null if none was set; callers that change it also change
   * every model sharing it.
   */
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
    return subscription_section_2_text;
  }

  public String getSubscription_section_2_title() {
    return subscription_section_2_title;
  }

  public String getSubscription_section_3_text() {
    return subscription_section_3_text;
  }

  public String getSubscription_section_3_title() {
    return subscription_section_3_title;
  }

  public String getSubscription_section_4_price() {
    return subscription_section_4_price;
  }

  public String getSubscription_section_4_title() {
    return subscription_section_4_title;
  }

  public String getSubscription_title_text() {
    return subscription_title_text;
  }

  /**
   * Returns the raw text; a caller needing seconds must parse it and handle null.
   */
  public String getUpnext_delay_seconds() {
    return upnext_delay_seconds;
  }

  public String getUpnext_text() {
    return upnext_text;
  }

  public String getUpnext_url() {
    return upnext_url;
  }

  /**
   * Returns the raw text; a caller needing minutes must parse it and handle null.
   */
  public String getUserSessionMaxMinutes() {
    return userSessionMaxMinutes;
  }

  public String getVideo_events_track() {
    return video_events_track;
  }

  public String getVmap_generator() {
    return vmap_generator;
  }

  public boolean isSubscription_enable_trial() {
    return subscription_enable_trial;
  }

  public void setAccount_creation_error_text(String account_creation_error_text) {
    this.account_creation_error_text = account_creation_error_text;
  }

  public void setAccount_creation_text(String account_creation_text) {
    this.account_creation_text = account_creation_text;
  }

  public void setChannelInfo(String channelInfo) {
    this.channelInfo = channelInfo;
  }

  public void setChannelList(String channelList) {
    this.channelList = channelList;
  }

  public void setChannelStatus(String channelStatus) {
    this.channelStatus = channelStatus;
  }

  public void setCity_auto_select_timer(int city_auto_select_timer) {
    this.city_auto_select_timer = city_auto_select_timer;
  }

  public void setElraraGenerateCustomerToken(String elraraGenerateCustomerToken) {
    this.elraraGenerateCustomerToken = elraraGenerateCustomerToken;
  }

  public void setElraraGetAccessStatus(String elraraGetAccessStatus) {
    this.elraraGetAccessStatus = elraraGetAccessStatus;
  }

  public void setElraraGetPurchaseOption(String elraraGetPurchaseOption) {
    this.elraraGetPurchaseOption = elraraGetPurchaseOption;
  }

  public void setElraraGetSubscriptionOffer(String elraraGetSubscriptionOffer) {
    this.elraraGetSubscriptionOffer = elraraGetSubscriptionOffer;
  }

  public void setElraraReceipt(String elraraReceipt) {
    this.elraraReceipt = elraraReceipt;
  }

  public void setElraraRegisterCustomer(String elraraRegisterCustomer) {
    this.elraraRegisterCustomer = elraraRegisterCustomer;
  }

  public void setElraraTermsLink(String elraraTermsLink) {
    this.elraraTermsLink = elraraTermsLink;
  }

  public void setCustparamsextras(String custparamsextras) {
    this.custparamsextras = custparamsextras;
  }

  public void setEpgDismissalDelaySeconds(int epgDismissalDelaySeconds) {
    this.epgDismissalDelaySeconds = epgDismissalDelaySeconds;
  }

  /**
   * Stores the given reference, so the caller's Features object is then shared with this model;
   * passing null makes copyTo and callers of getFeatures fail.
   */
  public void setFeatures(Features features) {
    this.features = features;
  }

  public void setFirebaseAuthUser(String firebaseAuthUser) {
    this.firebaseAuthUser = firebaseAuthUser;
  }

  public void setFirebaseCreateUser(String firebaseCreateUser) {
    this.firebaseCreateUser = firebaseCreateUser;
  }

  public void setFirebaseRefreshToken(String firebaseRefreshToken) {
    this.firebaseRefreshToken = firebaseRefreshToken;
  }

  public void setFirebaseResetPassword(String firebaseResetPassword) {
    this.firebaseResetPassword = firebaseResetPassword;
  }

  public void setFirebaseVerifyToken(String firebaseVerifyToken) {
    this.firebaseVerifyToken = firebaseVerifyToken;
  }

  public void setForgot_password_text(String forgot_password_text) {
    this.forgot_password_text = forgot_password_text;
  }

  public void setGoogleAnalyticsTrackingId(String googleAnalyticsTrackingId) {
    this.googleAnalyticsTrackingId = googleAnalyticsTrackingId;
  }

  public void setLiveramp_collector(String liveramp_collector) {
    this.liveramp_collector = liveramp_collector;
  }

  public void setMvpd_auth(String mvpd_auth) {
    this.mvpd_auth = mvpd_auth;
  }

  public void setMvpd_auth_screen_app(String mvpd_auth_screen_app) {
    this.mvpd_auth_screen_app = mvpd_auth_screen_app;
  }

  public void setMvpd_auth_screen_tv(String mvpd_auth_screen_tv) {
    this.mvpd_auth_screen_tv = mvpd_auth_screen_tv;
  }

  public void setMvpd_channelDetails(String mvpd_channelDetails) {
    this.mvpd_channelDetails = mvpd_channelDetails;
  }

  public void setMvpd_channelID(String mvpd_channelID) {
    this.mvpd_channelID = mvpd_channelID;
  }

  public void setMvpd_registrationCode(String mvpd_registrationCode) {
    this.mvpd_registrationCode = mvpd_registrationCode;
  }

  public void setMvpd_requestorID(String mvpd_requestorID) {
    this.mvpd_requestorID = mvpd_requestorID;
  }

  public void setMvpd_url(String mvpd_url) {
    this.mvpd_url = mvpd_url;
  }

  public void setNavigation(String navigation) {
    this.navigation = navigation;
  }

  /**
   * Stores the given reference without copying the list, which is how copyTo ends up sharing it.
   */
  public void setPostURLprefix(List<String> postURLprefix) {
    this.postURLprefix = postURLprefix;
  }

  public void setPreview_end_promo_text(String preview_end_promo_text) {
    this.preview_end_promo_text = preview_end_promo_text;
  }

  public void setPreview_end_text(String preview_end_text) {
    this.preview_end_text = preview_end_text;
  }

  public void setPreview_end_title_text(String preview_end_title_text) {
    this.preview_end_title_text = preview_end_title_text;
  }

  public void setPreview_mvpd_end_text(String preview_mvpd_end_text) {
    this.preview_mvpd_end_text = preview_mvpd_end_text;
  }

  public void setPurchase_screen_text(String purchase_screen_text) {
    this.purchase_screen_text = purchase_screen_text;
  }

  public void setRegister_tos(String register_tos) {
    this.register_tos = register_tos;
  }

  public void setReset_password_text(String reset_password_text) {
    this.reset_password_text = reset_password_text;
  }

  public void setSign_in_text(String sign_in_text) {
    this.sign_in_text = sign_in_text;
  }

  public void setSubscription_enable_trial(boolean subscription_enable_trial) {
    this.subscription_enable_trial = subscription_enable_trial;
  }

  public void setSubscription_generic_text(String subscription_generic_text) {
    this.subscription_generic_text = subscription_generic_text;
  }

  public void setSubscription_mobile_text(String subscription_mobile_text) {
    this.subscription_mobile_text = subscription_mobile_text;
  }

  public void setSubscription_promo_text(String subscription_promo_text) {
    this.subscription_promo_text = subscription_promo_text;
  }

  public void setSubscription_section_2_text(String subscription_section_2_text) {
    this.subscription_section_2_text = subscription_section_2_text;
  }

  public void setSubscription_section_2_title(String subscription_section_2_title) {
    this.subscription_section_2_title = subscription_section_2_title;
  }

  public void setSubscription_section_3_text(String subscription_section_3_text) {
    this.subscription_section_3_text = subscription_section_3_text;
  }

  public void setSubscription_section_3_title(String subscription_section_3_title) {
    this.subscription_section_3_title = subscription_section_3_title;
  }

  public void setSubscription_section_4_price(String subscription_section_4_price) {
    this.subscription_section_4_price = subscription_section_4_price;
  }

  public void setSubscription_section_4_title(String subscription_section_4_title) {
    this.subscription_section_4_title = subscription_section_4_title;
  }

  public void setSubscription_title_text(String subscription_title_text) {
    this.subscription_title_text = subscription_title_text;
  }

  public void setUpnext_delay_seconds(String upnext_delay_seconds) {
    this.upnext_delay_seconds = upnext_delay_seconds;
  }

  public void setUpnext_text(String upnext_text) {
    this.upnext_text = upnext_text;
  }

  public void setUpnext_url(String upnext_url) {
    this.upnext_url = upnext_url;
  }

  public void setUserSessionMaxMinutes(String userSessionMaxMinutes) {
    this.userSessionMaxMinutes = userSessionMaxMinutes;
  }

  public void setVideo_events_track(String video_events_track) {
    this.video_events_track = video_events_track;
  }

  public void setVmap_generator(String vmap_generator) {
    this.vmap_generator = vmap_generator;
  }

  /**
   * Feature switches for the theme. cityAutoSelect is exposed as a primitive boolean. elrara and
   * mvpd are primitive fields exposed through Boolean accessors, which box and unbox at the
   * boundary.
   */
  public static class Features {
    /**
     * The explicit false only restates the primitive default. elrara and mvpd also start as false.
     */
    private boolean cityAutoSelect = false;
    private boolean elrara;
    private boolean mvpd;

    /**
     * Writes all three switches into the given object through its setters, so the target must be
     * non-null. The boxed values from getElrara and getMvpd come from primitive fields and are
     * never null, so the unboxing setters cannot throw here. Returns this source, as
     * ThemeAPIModel.copyTo does.
     */
    public Features copyTo(Features features) {
      features.setElrara(getElrara());
      features.setMvpd(getMvpd());
      features.setCityAutoSelect(getCityAutoSelect());
      return this;
    }

    public boolean getCityAutoSelect() {
      return cityAutoSelect;
    }

    /**
     * Boxes the field on each call; since the field is primitive the result is never null, and
     * callers may unbox it directly.
     */
    public Boolean getElrara() {
      return elrara;
    }

    public Boolean getMvpd() {
      return mvpd;
    }

    public void setCityAutoSelect(boolean cityAutoSelect) {
      this.cityAutoSelect = cityAutoSelect;
    }

    /**
     * Unboxes the argument: setElrara(null) throws a NullPointerException before the assignment,
     * so the flag keeps its previous value; Boolean.TRUE and Boolean.FALSE set it as expected.
     */
    public void setElrara(Boolean elrara) {
      this.elrara = elrara;
    }

    /**
     * Same unboxing rule as setElrara: passing null throws instead of clearing the flag.
     */
    public void setMvpd(Boolean mvpd) {
      this.mvpd = mvpd;
    }
  }
}
