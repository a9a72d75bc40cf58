/*
 * Data-access contract for the app's remote API. Most operations take a request URL and some
 * arguments, return nothing, and deliver a parsed model or an error through an ApiCallback, so an
 * ApiCancellableCallback can be passed to ignore results after cancel(). The rest are synchronous:
 * token getters and setters, a theme checksum, login checks, version and brand overrides, and
 * access to the underlying ApiManager and its ApiConfig.
 */
package com.drabelix.dal;

import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgNewApiRequest;
import com.drabelix.dal.model.firebase.ElraraServiceResponseModel;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.firebase.ReceiptResponseModel;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.search.ApiSearchBundle;
import com.drabelix.dal.model.search.ApiSearchPage;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.ApiTeaserResponseModel;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.drabelix.sinclairapi.ApiManager;
import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;
import com.drabelix.sinclairapi.data.request.liveramp.LiveRampRequest;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import java.util.List;

public interface SinclairDal {
    void clearMvpdCache();

    /**
     * The Elrara and Firebase methods pair with the token getters and setters below, which hold
     * session state between calls.
     */
    void elraraGetToken(String url, ApiCallback<ElraraServiceResponseModel> apiCallback);

    void elraraRegister(String url, ElraraMiddlewareRegRequest elraraMiddlewareRegRequest, ApiCallback<ElraraServiceResponseModel> apiCallback);

    void elraraStatus(String url, ApiCallback<ElraraServiceResponseModel> apiCallback);

    /**
     * clientId comes after url, and both are Strings, so swapping them still compiles.
     */
    void fireBaseCheckToken(String url, String clientId, ApiCallback<FireBaseResponseModel> apiCallback);

    /**
     * Email and password are both plain Strings after url; the compiler does not catch them being
     * passed in the wrong order.
     */
    void fireBaseLogin(String url, String email, String password, ApiCallback<FireBaseResponseModel> apiCallback);

    void fireBasePwSend(String url, String email, ApiCallback<FireBaseResponseModel> apiCallback);

    void fireBaseRefreshToken(String url, ApiCallback<FireBaseResponseModel> apiCallback);

    ApiManager.ApiConfig getApiConfig();

    ApiManager getApiManager();

    void getAuthToken(ApiCallback<AuthResponse> apiCallback);

    /**
     * As with getPageLayout and getRegistrationCode, the URL comes first and the single id second.
     */
    void getChannelStatus(String url, String channelId, ApiCallback<ApiTeaserModel> apiCallback);

    void getChannels(String url, ApiCallback<EpgDataModel> apiCallback);

    String getElraraCustomerToken();

    void getCustomParamsExtra(String url, ApiCallback<CustParamsResponse> apiCallback);

    void getCustomParamsExtraPrecise(String url, ApiCallback<CustParamsResponse> apiCallback);

    /**
     * Unlike most methods here, the URL is the third argument, after contentId and drm; all three
     * are Strings, so a wrong order still compiles.
     */
    void getDrmValidate(String contentId, String drm, String url, ApiCallback<DrmValidateResponse> apiCallback);

    /**
     * Takes a request object besides the URL, like elraraRegister and sendReceipt.
     */
    void getEpgForChannels(String url, EpgNewApiRequest epgNewApiRequest, ApiCallback<EpgDataModel> apiCallback);

    String getFireBaseToken();

    void getMenu(String url, ApiCallback<List<ApiMenuModel>> apiCallback);

    String getMvpdToken();

    void getPageLayout(String url, String pageId, ApiCallback<ApiPageLayoutModel> apiCallback);

    void getPurchaseOptions(String url, String restriction, ApiCallback<PurchaseOptionsResponseModel> apiCallback);

    void getRegistrationCode(String url, String deviceId, ApiCallback<RegistrationCodeResponse> apiCallback);

    void getShowRow(String url, ApiCallback<ParsedTeaserResponse> apiCallback);

    void getTeaserLists(String url, ApiCallback<List<ApiTeaserResponseModel>> apiCallback);

    /**
     * Delivers the response as a raw String rather than a parsed model.
     */
    void getTextContent(String url, ApiCallback<String> apiCallback);

    void getTheme(String url, ApiCallback<ThemeResponseModel> apiCallback);

    String getThemeCheckSum();

    /**
     * Returns its list right away rather than through a callback; the list fits the upNextModels
     * parameter of getUpNextTeaser.
     */
    List<UpNextModel> getUpNextModelStream(ApiTeaserModel apiTeaserModel);

    /**
     * Needs both the current teaser and an up-next list, and reports the chosen teaser through the
     * callback.
     */
    void getUpNextTeaser(String url, ApiTeaserModel apiTeaserModel, List<UpNextModel> upNextModels, ApiCallback<ApiTeaserModel> apiCallback);

    void getVodDocument(String url, ApiCallback<ApiTeaserModel> apiCallback);

    boolean isFireBaseLoggedIn();

    boolean isIapEnabled(boolean defaultValue);

    boolean isMVPDLoggedIn();

    boolean isTvProviderEnabled(boolean defaultValue);

    void mvpdProviderList(String url, ApiCallback<MvpdProviderResponse> apiCallback);

    /**
     * The three override setters each take one String and have no matching getter in this
     * interface, so an override cannot be read back through it.
     */
    void overrideApiVersion(String apiVersion);

    void overrideAppVersion(String appVersion);

    void overrideBrand(String brand);

    /**
     * Takes the same url and query arguments as suggestions but delivers a list of ApiSearchPage,
     * where suggestions delivers one ApiSearchBundle.
     */
    void search(String url, String query, ApiCallback<List<ApiSearchPage>> apiCallback);

    /**
     * Has no callback, so a caller gets neither a response nor an error through this interface.
     */
    void sendDataToLiveRamp(String url, String type, LiveRampRequest liveRampRequest);

    void sendReceipt(String url, ReceiptRequest receiptRequest, ApiCallback<ReceiptResponseModel> apiCallback);

    void setElraraToken(String token);

    /**
     * Takes the same ApiManager.ApiConfig type that getApiConfig returns.
     */
    void setDefaultConfig(ApiManager.ApiConfig apiConfig);

    void setFireBaseRefreshToken(String refreshToken);

    void setFireBaseToken(String token);

    void setMvpdCacheToken(String token);

    void setPostToGetIgnorePrefixes(List<String> prefixes);

    void setThemeCheckSum(String checkSum);

    /**
     * Synchronous like getUpNextModelStream, but reports its outcome only as a boolean.
     */
    boolean storeUpNextModelStream(ApiTeaserModel apiTeaserModel);

    void suggestions(String url, String query, ApiCallback<ApiSearchBundle> apiCallback);
}
