/*
 * Implements the app's data access layer on top of ApiManager's Retrofit calls: each public method
 * enqueues a request, maps the response body to a model with one of the mapper classes, and
 * reports through an ApiCallback. A response without a body goes to handleResponseStructure, which
 * reads the JSON error code and may refresh the Firebase or MVPD token, or clear every token,
 * before re-running the same public method through a TokenCheckCallback closure. Login state lives
 * in ApiManager (Firebase access and refresh tokens, MVPD cache token, Elrara token) and is
 * mirrored to the app through DalToAppInterface. The shared CustParamsResponse is updated by the
 * geo calls and sent with page layout requests. Page layouts load in two stages through
 * GetPageLayoutCall, and up-next streams wait in a static map between one store and one read.
 */
package com.drabelix.dal;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.drabelix.dal.location.LocationCallback;
import com.drabelix.dal.location.LocationProvider;
import com.drabelix.dal.mapper.ApiAuthMapper;
import com.drabelix.dal.mapper.ApiEpgMapper;
import com.drabelix.dal.mapper.ApiFireBaseMapper;
import com.drabelix.dal.mapper.ApiMenuMapper;
import com.drabelix.dal.mapper.ApiPageLayoutMapper;
import com.drabelix.dal.mapper.ApiSearchMapper;
import com.drabelix.dal.mapper.ApiTeaserMapper;
import com.drabelix.dal.mapper.ApiThemeMapper;
import com.drabelix.dal.model.auth.AuthErrorModel;
import com.drabelix.dal.model.auth.AuthThrowable;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgNewApiRequest;
import com.drabelix.dal.model.firebase.ElraraServiceResponseModel;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.firebase.ReceiptResponseModel;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.search.ApiSearchBundle;
import com.drabelix.dal.model.search.ApiSearchPage;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.ApiTeaserResponseModel;
import com.drabelix.dal.model.teaser.TeaserType;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.drabelix.sinclairapi.ApiManager;
import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseLoginRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBasePwSendRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenCheckRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenRefreshRequest;
import com.drabelix.sinclairapi.data.request.firebase.PurchaseOptionsRequest;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;
import com.drabelix.sinclairapi.data.request.liveramp.LiveRampRequest;
import com.drabelix.sinclairapi.data.response.common.ErrorResponse;
import com.drabelix.sinclairapi.data.response.common.ErrorResponseDrm;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
import com.drabelix.sinclairapi.data.response.firebase.ElraraServiceResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseRefreshTokenResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseResponse;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;
import com.drabelix.sinclairapi.data.response.firebase.PurchaseOptionsResponse;
import com.drabelix.sinclairapi.data.response.firebase.ReceiptResponse;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.data.response.menu.MenuResponse;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;
import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;
import com.drabelix.sinclairapi.location.Location;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class SinclairDalImpl implements SinclairDal {

    /**
     * HTTP 504 Gateway Timeout; isGatewayTimeout compares against it only when the body is
     * missing, so a 504 that still carries a body is never treated as a timeout.
     */
    private static final int ERROR_TIMEOUT = 504;
    /**
     * Upper bound for the immediate EPG retries: getEpgForChannels keeps retrying while the
     * request's countGatewayTimeout() result is at most this value (the check uses <=).
     */
    private static final int EPG_TIMEOUT_RETRIES = 3;
    private static final String CHANNEL = "ott";
    private static final String port = "5012";
    private String brand;
    /**
     * Generic text appended to failure Throwables after a "methodName -> " prefix, so a failed
     * Elrara token call reports "elraraGetToken -> Oops, sorry something went wrong".
     */
    private String errorMessage = "Oops, sorry something went wrong";
    private final String DRM_ERROR_CODE_REQUEST_INVALID;
    private final String DRM_ERROR_CODE_APP_NOT_AUTHORIZED;
    private final String DRM_ERROR_CODE_PAYLOAD_INVALID;
    private final String DRM_ERROR_CODE_CONTENT_UNAVAILABLE_AREA;
    private final String DRM_ERROR_CODE_CONTENT_UNAVAILABLE_COUNTRY;
    private final String DRM_ERROR_CODE_REQUEST_PATH_INVALID;
    private final String DRM_ERROR_CODE_REQUEST_METHOD_INVALID;
    private final String DRM_ERROR_CODE_INTERNAL_ERROR;

    /**
     * Static, so every SinclairDalImpl instance shares one map, keyed by the source
     * ApiTeaserModel's hashCode. storeUpNextModelStream writes an entry and getUpNextModelStream
     * removes it on read, so each stored stream can be fetched once; two models with equal hash
     * codes share a slot and the later store replaces the earlier one.
     */
    private static @SuppressLint("UseSparseArrays")
    Map<Integer, List<UpNextModel>> upNextModelsDb = new HashMap<>();

    /**
     * Hooks back into the app: persisting tokens, supplying device id and refresh URLs, and
     * running the MVPD token refresh. Every token change made here (new MVPD token after auth,
     * refreshed or cleared Firebase tokens, clearing after error 1000) is also passed to the save
     * methods, so the app's copy follows ApiManager's copy.
     */
    public interface DalToAppInterface {
        void saveMvpdToken(String mvpdToken, String mvpd);

        void saveFirebaseTokens(String accessToken, String refreshToken);

        String getResource();

        String getDeviceId();

        String getMVPDTokenRefreshUrl();

        String getFirebaseTokenRefreshUrl();

        /**
         * Called by handleResponseStructure on error code 1600 while an MVPD token is cached; the
         * passed closure re-runs the failed request when its onTokenChecked is invoked.
         */
        void refreshMVPDToken(SinclairDal sinclairDal, TokenCheckCallback tokenCheckCallback);
    }

    /**
     * Retry hook handed to the token-handling paths. Each request method creates one that calls
     * the same method again with the same arguments; being a non-static inner class, every
     * instance keeps a reference to this SinclairDalImpl.
     */
    public abstract class TokenCheckCallback {
        public abstract void onTokenChecked(boolean userChanged);
    }

    /**
     * Set once in the constructor; used to persist tokens, read the device id and refresh URLs,
     * and delegate MVPD refresh.
     */
    private DalToAppInterface dalToAppInterface;
    /**
     * Shared, mutable geo parameters: getCustomParamsExtra writes new custParams into this same
     * object, and every page layout request passes it to ApiManager, so a geo lookup changes what
     * later layout requests send.
     */
    private final CustParamsResponse custParamsResponse;
    /**
     * Holds every token and the API config; all login checks and token getters read from here, not
     * from this class.
     */
    private ApiManager apiManager;

    /**
     * Feature flags consulted by isTvProviderEnabled and isIapEnabled; each flag may be true,
     * false or null.
     */
    private final ThemeAPIModel.Features features;

    /**
     * Only stores its collaborators; no request is made until a public method is called.
     */
    public SinclairDalImpl(DalToAppInterface dalToAppInterface,
                           CustParamsResponse custParamsResponse,
                           ApiManager apiManager, LocationProvider locationProvider, ThemeAPIModel.Features features) {
        DRM_ERROR_CODE_REQUEST_INVALID = "REQUEST_INVALID";
        DRM_ERROR_CODE_APP_NOT_AUTHORIZED = "APP_NOT_AUTHORIZED";
        DRM_ERROR_CODE_PAYLOAD_INVALID = "PAYLOAD_INVALID";
        DRM_ERROR_CODE_CONTENT_UNAVAILABLE_AREA = "CONTENT_UNAVAILABLE_AREA";
        DRM_ERROR_CODE_CONTENT_UNAVAILABLE_COUNTRY = "CONTENT_UNAVAILABLE_COUNTRY";
        DRM_ERROR_CODE_REQUEST_PATH_INVALID = "REQUEST_PATH_INVALID";
        DRM_ERROR_CODE_REQUEST_METHOD_INVALID = "REQUEST_METHOD_INVALID";
        DRM_ERROR_CODE_INTERNAL_ERROR = "INTERNAL_ERROR";
        this.dalToAppInterface = dalToAppInterface;
        this.custParamsResponse = custParamsResponse;
        this.apiManager = apiManager;
        this.locationProvider = locationProvider;
        this.features = features;
    }

    /**
     * One instance per getPageLayout request, so the two counters belong to a single layout load
     * and concurrent loads cannot disturb each other's counts.
     */
    class GetPageLayoutCall {
        /**
         * Number of row requests that have returned a body so far; compared with pageModelCount to
         * decide when the layout is complete.
         */
        private int teaserIterations = 0;
        /**
         * Number of rows that need a network fetch: starts at the row count and is decremented for
         * each text teaser and full-screen card.
         */
        private int pageModelCount;

        /**
         * First stage: fetch the layout itself, then hand the mapped layout to getTeaserLists,
         * which fills the rows and reports to the caller.
         */
        private void getPageLayout(final String path, final String platformResource, final ApiCallback<ApiPageLayoutModel> callback) {
            apiManager.getPageLayout(path, custParamsResponse, platformResource).enqueue(new Callback<PageLayoutResponse>() {
                @Override
                public void onResponse(Call<PageLayoutResponse> call, Response<PageLayoutResponse> response) {
                    // On a token refresh the closure calls this method again on the same
                    // GetPageLayoutCall, so the row counters are still untouched when the retried
                    // layout arrives.
                    if (hasErrorResponse(response)) {
                        handleResponseStructure(callback, response, new TokenCheckCallback() {
                            @Override
                            public void onTokenChecked(boolean userChanged) {
                                getPageLayout(path, platformResource, callback);
                            }
                        });
                        return;
                    }

                    ApiPageLayoutModel apiPageLayoutModel = ApiPageLayoutMapper.fromPageLayoutResponse(response.body());
                    // A layout with no rows is reported here; getTeaserLists then starts with
                    // reported set to true, so the caller is not notified a second time.
                    if (apiPageLayoutModel.getPage().size() == 0){
                        callback.onResponse(apiPageLayoutModel);
                    }
                    getTeaserLists(apiPageLayoutModel, callback);
                }

                @Override
                public void onFailure(Call<PageLayoutResponse> call, Throwable t) {
                    callback.onFailure(t);
                }
            });
        }

        /**
         * Second stage: start one teaser-list request per fetchable row and report the layout when
         * the last one returns. With 5 rows, one text teaser and one full-screen card,
         * pageModelCount ends at 3 and the caller is notified on the third successful row
         * response, whatever order the responses arrive in.
         */
        private void getTeaserLists(final ApiPageLayoutModel apiPageLayoutModel, final ApiCallback<ApiPageLayoutModel> callback) {
            pageModelCount = apiPageLayoutModel.getPage().size();
            boolean reported = apiPageLayoutModel.getPage().size() == 0;
            for (final ApiPageModel apiPageModel : apiPageLayoutModel.getPage()) {
                final String path = apiPageModel.getContentPath();
                // Text teasers need no teaser list, so they only reduce the number of responses to
                // wait for.
                if (apiPageModel.getType() == TeaserType.Text_teaser) {
                    pageModelCount--;
                } else if (apiPageModel.getType() == TeaserType.Full_screen_card) {
                    // A full-screen card reports the layout immediately, so the callback can fire
                    // here and again when the fetched rows finish. If every row is a text teaser
                    // or a card, the counter-driven callback never fires, so the layout is
                    // reported after the loop unless a card has already reported it.
                    callback.onResponse(apiPageLayoutModel);
                    reported = true;
                    pageModelCount--;
                } else {
                    // Rows are fetched in parallel; the row model and its content path are
                    // captured by the anonymous callback so each response is parsed into its own
                    // row.
                    apiManager.getTeaserList(path).enqueue(new Callback<ParsedTeaserResponse>() {
                        @Override
                        public void onResponse(Call<ParsedTeaserResponse> call, Response<ParsedTeaserResponse> response) {
                            if (hasErrorResponse(response)) {
                                // Keeps a handle on this anonymous callback so the retry after a
                                // token refresh can enqueue the same callback for the same row.
                                final Callback<ParsedTeaserResponse> rowCallback = this;
                                handleResponseStructure(callback, response, new TokenCheckCallback() {
                                    @Override
                                    public void onTokenChecked(boolean userChanged) {
                                        // After a token refresh only this row is requested
                                        // again, so both counters keep their values.
                                        apiManager.getTeaserList(path).enqueue(rowCallback);
                                    }
                                });
                                return;
                            }
                            // Counted before the comparison below, so the response that brings the
                            // count up to pageModelCount is the one that reports the layout.
                            teaserIterations++;
                            // The mapper receives the row model that belongs to apiPageLayoutModel
                            // and its return value is ignored; the same layout object is what the
                            // caller later receives.
                            ApiTeaserMapper.parseTeaserResponses(apiPageModel, response.body());
                            if (teaserIterations == pageModelCount) {
                                callback.onResponse(apiPageLayoutModel);
                            }
                        }

                        @Override
                        public void onFailure(Call<ParsedTeaserResponse> call, Throwable t) {
                            // Failed rows are not counted, so after a transport failure
                            // teaserIterations cannot reach pageModelCount and the counter-driven
                            // report does not happen for this load.
                            callback.onFailure(t);
                        }
                    });
                }
            }
            // Covers layouts whose rows were all text teasers: no request was started, so nothing
            // else would ever report the layout.
            if (pageModelCount == 0 && !reported) {
                callback.onResponse(apiPageLayoutModel);
            }
        }

        /**
         * Entry point used by SinclairDalImpl.getPageLayout right after construction.
         */
        public void run(final String path, final String platformResource, final ApiCallback<ApiPageLayoutModel> callback) {
            getPageLayout(path, platformResource, callback);
        }
    }

    // region Elrara
    @Override
    public void elraraGetToken(final String elraraUrl, final ApiCallback<ElraraServiceResponseModel> callback) {
        // No token handling here: a missing body is parsed from the error body instead, and only
        // an unparseable response is reported as failure.
        apiManager.elraraGetTokenCall(elraraUrl).enqueue(new Callback<ElraraServiceResponse>() {
            @Override
            public void onResponse(Call<ElraraServiceResponse> call, Response<ElraraServiceResponse> response) {
                ElraraServiceResponseModel elraraServiceResponseModel = ApiFireBaseMapper.fromElraraServiceResponse(getElraraResponseFromCall(response));
                if (elraraServiceResponseModel != null) {
                    callback.onResponse(elraraServiceResponseModel);
                    return;
                }
                callback.onFailure(new Throwable("elraraGetToken -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<ElraraServiceResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void elraraRegister(final String elraraUrl, ElraraMiddlewareRegRequest request, final ApiCallback<ElraraServiceResponseModel> callback) {
        // Same response handling as elraraGetToken, but sends the registration request body to the
        // given URL.
        apiManager.elraraRegisterCall(elraraUrl, request).enqueue(new Callback<ElraraServiceResponse>() {
            @Override
            public void onResponse(Call<ElraraServiceResponse> call, Response<ElraraServiceResponse> response) {
                ElraraServiceResponseModel elraraServiceResponseModel = ApiFireBaseMapper.fromElraraServiceResponse(getElraraResponseFromCall(response));
                if (elraraServiceResponseModel != null) {
                    callback.onResponse(elraraServiceResponseModel);
                    return;
                }
                callback.onFailure(new Throwable("elraraRegister -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<ElraraServiceResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void elraraStatus(final String elraraUrl, final ApiCallback<ElraraServiceResponseModel> callback) {
        apiManager.elraraStatusCall(elraraUrl).enqueue(new Callback<ElraraServiceResponse>() {
            @Override
            public void onResponse(Call<ElraraServiceResponse> call, Response<ElraraServiceResponse> response) {
                final ElraraServiceResponseModel elraraServiceResponseModel = ApiFireBaseMapper.fromElraraServiceResponse(getElraraResponseFromCall(response));
                if (elraraServiceResponseModel != null) {
                    // Elrara code 1100 triggers a Firebase token refresh followed by a retry of
                    // the status call. If the user is not Firebase-logged-in, no refresh is
                    // possible and the 1100 response is delivered as is.
                    if (elraraServiceResponseModel.getCode() == 1100) {
                        // When a refresh starts, the response is held back and the retried status
                        // call answers the caller instead. A failed refresh clears the Firebase
                        // tokens, so a second 1100 on the retry finds the user logged out, takes
                        // the else branch and is delivered, ending the cycle.
                        if (!handleFirebaseTokenRefresh(new TokenCheckCallback() {
                            @Override
                            public void onTokenChecked(boolean userChanged) {
                                elraraStatus(elraraUrl, callback);
                            }
                        })) {
                            callback.onResponse(elraraServiceResponseModel);
                        }
                    } else {
                        callback.onResponse(elraraServiceResponseModel);
                    }
                    return;
                }
                callback.onFailure(new Throwable("elraraStatus -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<ElraraServiceResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Elrara endpoints return a usable ElraraServiceResponse in the error body too, so a null body
     * is parsed from errorBody with the JSON converter. An IO error yields null, which callers
     * report as failure.
     */
    private ElraraServiceResponse getElraraResponseFromCall(Response<ElraraServiceResponse> response) {
        // A successful body is used directly; the error-body parse below only runs for responses
        // Retrofit did not convert.
        if (response.body() != null) {
            return response.body();
        }
        // Retrofit passes these annotations to its converter factories; this synthetic @Json
        // instance lets the lookup pick the converter tied to that annotation for a plain class.
        Annotation[] annotations = new Annotation[]{
                new Json() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return Json.class;
                    }
                }
        };

        Converter<ResponseBody, ElraraServiceResponse> converter =
                apiManager.getRetrofit().responseBodyConverter(ElraraServiceResponse.class, annotations);

        ElraraServiceResponse elraraServiceResponse = null;
        // An IOException leaves the result null, which each Elrara caller turns into a failure
        // with its own method prefix.
        try {
            elraraServiceResponse = converter.convert(response.errorBody());
        } catch (IOException e) {
        }
        return elraraServiceResponse;
    }

    /**
     * Returns true only when a refresh request was actually started, telling the caller the retry
     * closure will run later; false means there is no Firebase token and the caller must answer on
     * its own. The closure is called with false on success and on failure alike.
     */
    private boolean handleFirebaseTokenRefresh(final TokenCheckCallback callback) {
        if (isFireBaseLoggedIn()) {
            fireBaseRefreshToken(dalToAppInterface.getFirebaseTokenRefreshUrl(), new ApiCallback<FireBaseResponseModel>() {
                @Override
                public void onResponse(FireBaseResponseModel response) {
                    // The new tokens go into ApiManager before the retry runs, so the retried
                    // request is sent with the refreshed access token; the app gets the same pair
                    // for its own storage.
                    setFireBaseToken(response.getAccessToken());
                    setFireBaseRefreshToken(response.getRefreshToken());
                    dalToAppInterface.saveFirebaseTokens(response.getAccessToken(), response.getRefreshToken());
                    if (callback != null) {
                        callback.onTokenChecked(false);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed refresh clears both tokens everywhere; the retry still runs, now
                    // without Firebase credentials, rather than leaving the caller without an
                    // answer.
                    setFireBaseToken(null);
                    setFireBaseRefreshToken(null);
                    dalToAppInterface.saveFirebaseTokens(null, null);
                    if (callback != null) {
                        callback.onTokenChecked(false);
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public String getElraraCustomerToken() {
        // The Elrara customer token is stored in ApiManager, not in this class.
        return apiManager.getElraraToken();
    }

    @Override
    public void setElraraToken(String customerToken) {
        apiManager.setElraraToken(customerToken);
    }
    // endregion Elrara

    // region FireBase
    @Override
    public void fireBaseCheckToken(final String fireBaseCheckUrl, final String clientId, final ApiCallback<FireBaseResponseModel> callback) {
        // Sends the currently stored Firebase access token with the client id. Success and error
        // bodies are both delivered through onResponse, each with the HTTP status, so callers tell
        // them apart by the code on the model.
        apiManager.firebaseCheckToken(fireBaseCheckUrl, new FireBaseTokenCheckRequest(clientId, apiManager.getFirebaseToken())).enqueue(new Callback<FireBaseResponse>() {
            @Override
            public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                int code = response.code();
                if (response.body() != null) {
                    callback.onResponse(ApiFireBaseMapper.fromFireBaseResponse(response.body(), code));
                    return;
                }
                // A non-2xx response with an error body is still answered as a response:
                // setErrorResponse parses it into a FireBaseResponse and maps it with the error
                // status.
                if (response.errorBody() != null) {
                    setErrorResponse(response, callback);
                    return;
                }
                callback.onFailure(new Throwable("fireBaseCheckToken -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void fireBaseLogin(String fireBaseLoginUrl, String email, String password, final ApiCallback<FireBaseResponseModel> callback) {
        // Same body, error body and failure handling as fireBaseCheckToken; the tokens in the
        // result are not stored here, the caller must pass them to setFireBaseToken and
        // setFireBaseRefreshToken.
        apiManager.fireBaseLogin(fireBaseLoginUrl, new FireBaseLoginRequest(email, password)).enqueue(new Callback<FireBaseResponse>() {
            @Override
            public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                int code = response.code();
                if (response.body() != null) {
                    callback.onResponse(ApiFireBaseMapper.fromFireBaseResponse(response.body(), code));
                    return;
                }
                if (response.errorBody() != null) {
                    setErrorResponse(response, callback);
                    return;
                }
                callback.onFailure(new Throwable("fireBaseLogin -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void fireBasePwSend(String fireBasePwSendUrl, String email, final ApiCallback<FireBaseResponseModel> callback) {
        // Any body sent on success is ignored; the caller gets a fresh model carrying only the
        // HTTP status and an empty code, while an error body is parsed and mapped like in the
        // other Firebase calls.
        apiManager.fireBasePwSend(fireBasePwSendUrl, new FireBasePwSendRequest(email)).enqueue(new Callback<FireBaseResponse>() {
            @Override
            public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                if (response.errorBody() != null) {
                    setErrorResponse(response, callback);
                    return;
                }
                FireBaseResponseModel responseModel = new FireBaseResponseModel();
                responseModel.setHttpCode(response.code());
                responseModel.setCode("");
                callback.onResponse(responseModel);
            }

            @Override
            public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void fireBaseRefreshToken(String fireBaseRefreshUrl, final ApiCallback<FireBaseResponseModel> callback) {
        // Uses the refresh token held by ApiManager. Unlike the other Firebase calls, an error
        // body is not parsed: any response without a body fails, which makes
        // handleFirebaseTokenRefresh clear both tokens.
        apiManager.firebaseRefreshToken(fireBaseRefreshUrl, new FireBaseTokenRefreshRequest(apiManager.getFirebaseRefreshToken())).enqueue(new Callback<FireBaseRefreshTokenResponse>() {
            @Override
            public void onResponse(Call<FireBaseRefreshTokenResponse> call, Response<FireBaseRefreshTokenResponse> response) {
                int code = response.code();
                if (response.body() != null) {
                    callback.onResponse(ApiFireBaseMapper.fromFireBaseRefreshTokenResponse(response.body(), code));
                    return;
                }
                callback.onFailure(new Throwable("fireBaseRefreshToken -> " + errorMessage));
            }

            @Override
            public void onFailure(Call<FireBaseRefreshTokenResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public boolean isFireBaseLoggedIn() {
        // TextUtils.isEmpty treats both null and "" as empty, so a cleared token counts as logged
        // out.
        return !TextUtils.isEmpty(apiManager.getFirebaseToken());
    }

    @Override
    public String getFireBaseToken() {
        return apiManager.getFirebaseToken();
    }

    @Override
    public void setFireBaseToken(String fireBaseToken) {
        apiManager.setFirebaseToken(fireBaseToken);
    }

    @Override
    public void setFireBaseRefreshToken(String fireBaseRefreshToken) {
        apiManager.setFirebaseRefreshToken(fireBaseRefreshToken);
    }

    /**
     * Turns a Firebase error body into a normal response model with the HTTP status, e.g. a 401
     * body becomes a FireBaseResponseModel whose http code is 401, delivered through onResponse;
     * only an IOException while parsing ends in onFailure.
     */
    private void setErrorResponse(Response<FireBaseResponse> response, final ApiCallback<FireBaseResponseModel> callback) {
        Annotation[] annotations = new Annotation[]{
                new Json() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return Json.class;
                    }
                }
        };
        Converter<ResponseBody, FireBaseResponse> converter =
                apiManager.getRetrofit().responseBodyConverter(FireBaseResponse.class, annotations);

        FireBaseResponse fireBaseResponse;
        try {
            fireBaseResponse = converter.convert(response.errorBody());
            callback.onResponse(ApiFireBaseMapper.fromFireBaseResponse(fireBaseResponse, response.code()));
        } catch (IOException e) {
            callback.onFailure(new Throwable("Error FireBase - error response IO exception"));
        }

    }
    // endregion FireBase

    // region Location
    private LocationProvider locationProvider;
    // endregion Location

    // region Search API
    @Override
    public void search(final String path, final String query, final ApiCallback<List<ApiSearchPage>> callback) {
        // The token retry re-runs search with the same path and query, so the caller's callback
        // receives only the result of the last attempt.
        apiManager.search(path, query).enqueue(new Callback<SearchPageResponse>() {
            @Override
            public void onResponse(Call<SearchPageResponse> call, Response<SearchPageResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            search(path, query, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiSearchMapper.fromSearchPageResponse(response.body()));
            }

            @Override
            public void onFailure(Call<SearchPageResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void suggestions(final String path, final String query, final ApiCallback<ApiSearchBundle> callback) {
        // Calls the same ApiManager search endpoint as search; only the mapper differs, producing
        // a suggestion bundle instead of a list of pages.
        apiManager.search(path, query).enqueue(new Callback<SearchPageResponse>() {
            @Override
            public void onResponse(Call<SearchPageResponse> call, Response<SearchPageResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            suggestions(path, query, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiSearchMapper.fromSuggestionPageResponse(response.body()));
            }

            @Override
            public void onFailure(Call<SearchPageResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }
    // endregion Search API

    // region Menu API
    @Override
    public void getMenu(final String path, final ApiCallback<List<ApiMenuModel>> callback) {
        // The second log line runs as soon as the error is handed off, before any retry closure
        // fires.
        apiManager.getMenu(path).enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            Log.d("SplashScreenBug", "Trying to get menu again");
                            getMenu(path, callback);
                        }
                    });
                    Log.d("SplashScreenBug", "Menu hasn't been returned");
                    return;
                }
                callback.onResponse(ApiMenuMapper.fromMenuResponse(response.body()));
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }
    // endregion Menu API

    // region Theme API
    @Override
    public void getTheme(final String themeCall, final ApiCallback<ThemeResponseModel> callback) {
        // Maps the theme body; the checksum accessors below only read and write ApiManager's
        // stored theme checksum.
        apiManager.getTheme(themeCall).enqueue(new Callback<ThemeResponse>() {
            @Override
            public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getTheme(themeCall, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiThemeMapper.fromThemeResponse(response.body()));
            }

            @Override
            public void onFailure(Call<ThemeResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public String getThemeCheckSum() {
        return apiManager.getThemeChecksum();
    }

    /**
     * Set checksum for the {@link SinclairDal#getTheme(String, ApiCallback)}
     *
     * @param checkSum theme checksum
     */
    @Override
    public void setThemeCheckSum(String checkSum) {
        apiManager.setThemeChecksum(checkSum);
    }
    // endregion Theme API

    // region VOD API
    @Override
    public void getVodDocument(final String path, final ApiCallback<ApiTeaserModel> callback) {
        // The request path is also passed to the mapper together with the body.
        apiManager.getVodDocument(path).enqueue(new Callback<TeaserResponse>() {
            @Override
            public void onResponse(Call<TeaserResponse> call, Response<TeaserResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getVodDocument(path, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiTeaserMapper.fromTeaserResponse(response.body(), path));
            }

            @Override
            public void onFailure(Call<TeaserResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }
    // endregion VOD API

    @Override
    public void getAuthToken(final ApiCallback<AuthResponse> callback) {
        // Uses the app's MVPD refresh URL, the device id, the brand from the current ApiConfig and
        // an empty last argument; overrideBrand therefore changes the brand sent here.
        Call<AuthResponse> tokenCall = this.apiManager.getAuthToken(this.dalToAppInterface.getMVPDTokenRefreshUrl(), this.dalToAppInterface.getDeviceId(), this.apiManager.getApiConfig().brand, "");
        // The device id is also set as ApiManager's user UUID before the request is enqueued.
        apiManager.setUserUUID(this.dalToAppInterface.getDeviceId());
        tokenCall.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // A 400 whose error body carries status 403 fails with an AuthThrowable. Any
                // other status, or a 400 without that detail, fails with a generic error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        String token = response.body().getSerializedToken();
                        String mvpdId = response.body().getMvpdId();
                        // Stored in the app and in ApiManager's cache; isMVPDLoggedIn reads the
                        // cache, so MVPD-dependent handling such as error 1600 becomes active only
                        // after this point.
                        dalToAppInterface.saveMvpdToken(token, mvpdId);
                        apiManager.setMvpdCacheToken(token);
                    }
                    if (callback != null) {
                        // A 200 without a body still reaches onResponse, with null.
                        callback.onResponse(response.body());
                    }
                } else if (response.code() == 400) {
                    if (response.errorBody() != null) {
                        AuthErrorModel.ErrorDetails errorDetails = ApiAuthMapper.INSTANCE.fromErrorResponse(response.errorBody());
                        if (errorDetails != null) {
                            if (errorDetails.getStatus() == 403) {
                                if (callback != null) {
                                    callback.onFailure(new AuthThrowable(errorDetails.getDetails()));
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached by every non-200 response except the handled 403 case, including 400
                // responses whose error body cannot be mapped.
                if (response.code() != 200 && callback != null) {
                    callback.onFailure(new Throwable("getAuthToken -> " + errorMessage));
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    @Override
    public ApiManager getApiManager() {
        return apiManager;
    }

    @Override
    public void getRegistrationCode(final String path, final String deviceId, final ApiCallback<RegistrationCodeResponse> callback) {
        // The body is passed to the caller unmapped.
        apiManager.getRegistrationCode(path, deviceId).enqueue(new Callback<RegistrationCodeResponse>() {
            @Override
            public void onResponse(Call<RegistrationCodeResponse> call, Response<RegistrationCodeResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getRegistrationCode(path, deviceId, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<RegistrationCodeResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getShowRow(final String path, final ApiCallback<ParsedTeaserResponse> callback) {
        // Fetches a single teaser list and passes the parsed response on without mapping it to
        // models.
        apiManager.getTeaserList(path).enqueue(new Callback<ParsedTeaserResponse>() {
            @Override
            public void onResponse(Call<ParsedTeaserResponse> call, Response<ParsedTeaserResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getShowRow(path, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ParsedTeaserResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getDrmValidate(final String guid, final String sinclairDrm, final String path,
                               final ApiCallback<DrmValidateResponse> callback) {
        // Error responses go to handleDrmResponseStructure instead of handleResponseStructure, so
        // a DRM error body is read for its drmfail values rather than for token error codes.
        apiManager.getDrmValidate(path, guid, sinclairDrm).enqueue(new Callback<DrmValidateResponse>() {
            @Override
            public void onResponse(Call<DrmValidateResponse> call, Response<DrmValidateResponse> response) {
                if (hasErrorResponse(response)) {
                    handleDrmResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getDrmValidate(guid, sinclairDrm, path, callback);
                        }
                    });
                    return;
                }
                DrmValidateResponse drmValidateResponse = response.body();
                String drmfail = null;
                String drmfailMP4 = null;
                if (drmValidateResponse != null) {
                    drmfail = drmValidateResponse.getDrmfail();
                    drmfailMP4 = drmValidateResponse.getDrmfailMP4();
                }
                // Success needs at least one non-empty drmfail value; a body with both values null
                // or empty is reported as failure. The setters write back the values just read.
                if (drmValidateResponse != null && (!TextUtils.isEmpty(drmfail) || !TextUtils.isEmpty(drmfailMP4))) {
                    drmValidateResponse.setDrmfail(drmfail);
                    drmValidateResponse.setDrmfailMP4(drmfailMP4);
                    callback.onResponse(drmValidateResponse);
                } else {
                    callback.onFailure(new Throwable("handleResponseStructure -> " + errorMessage));
                }
            }

            @Override
            public void onFailure(Call<DrmValidateResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getChannels(final String path, final ApiCallback<EpgDataModel> callback) {
        // Channel lists share the EPG mapper with getEpgForChannels.
        apiManager.getChannels(path).enqueue(new Callback<EpgResponse>() {
            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getChannels(path, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiEpgMapper.fromEpgResponse(response.body()));
            }

            @Override
            public void onFailure(Call<EpgResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getTextContent(final String path, final ApiCallback<String> callback) {
        // The body arrives as a plain string.
        apiManager.getPlainText(path).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getTextContent(path, callback);
                        }
                    });
                    return;
                }
                String body = response.body();
                // Windows endings are replaced first: "a\r\nb\rc" becomes "a\nb\nc". Replacing
                // lone "\r" first would turn each "\r\n" into "\n\n" and add blank lines.
                body = body.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
                callback.onResponse(body);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Looks up the up-next teaser in the supplied list instead of over the network. A null list,
     * no matching id or a match whose model is null all end in the "No teaser found" failure.
     */
    private void getUpNextTeaserFallback(final String sourceGuid, List<UpNextModel> upNextModels, final ApiCallback<ApiTeaserModel> callback){
        ApiTeaserModel result = null;
        if (upNextModels != null) {
            for (UpNextModel upNextModel : upNextModels) {
                // Only the first entry whose id equals the source GUID is used; later duplicates
                // are ignored.
                if (upNextModel.getId().equals(sourceGuid)) {
                    result = upNextModel.getUpNextModel(); // may be null
                    break;
                }
            }
        }
        if (result != null){
            callback.onResponse(result);
        } else {
            callback.onFailure(new Throwable("No teaser found"));
        }
    }

    @Override
    public void getUpNextTeaser(final String path, final ApiTeaserModel sourceTeaserModel, List<UpNextModel> upNextModels, final ApiCallback<ApiTeaserModel> callback) {
        // A GUID is required both to build the request path and to search the fallback list, so an
        // empty one fails at once.
        final String sourceGuid = sourceTeaserModel.getId();
        if (TextUtils.isEmpty(sourceGuid)) {
            callback.onFailure(new Throwable("Empty source GUID"));
            return;
        }
        // Without a base path there is nothing to request, so only the supplied list is searched.
        if (TextUtils.isEmpty(path)) { // no base path
            getUpNextTeaserFallback(sourceGuid, upNextModels, callback);
            return;
        }
        // Builds the path by joining with a slash: base "a" and GUID "b" give "a/b".
        // getVodDocument does its own token handling first; only its final failure or a null model
        // reaches the fallback.
        getVodDocument(path + "/" + sourceGuid, new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                if (response != null){
                    callback.onResponse(response);
                } else {
                    fail();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                fail();
            }

            // Both the null-model and the failure paths end in the local-list fallback, so the
            // caller gets an error only if that fallback finds nothing as well.
            private void fail(){
                getUpNextTeaserFallback(sourceGuid, upNextModels, callback);
            }
        });
    }

    @Override
    public List<UpNextModel> getUpNextModelStream(ApiTeaserModel sourceModel){
        // The entry is removed once read, so a second call for the same model returns null until
        // the stream is stored again.
        List<UpNextModel> list = upNextModelsDb.get(sourceModel.hashCode());
        if (list != null)
            upNextModelsDb.remove(sourceModel.hashCode());
        return list;
    }

    @Override
    public boolean storeUpNextModelStream(ApiTeaserModel sourceModel){
        try {
            // Stores the model's local up-next stream under its hash code, replacing any earlier
            // entry with that key.
            upNextModelsDb.put(sourceModel.hashCode(), sourceModel.getLocalStreamOfUpNextModels());
            return true;
        } catch (UnsupportedOperationException | ClassCastException | NullPointerException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void getEpgForChannels(final String basePath, final EpgNewApiRequest request, final ApiCallback<EpgDataModel> callback) {
        // The channel string is appended directly to basePath with no separator, base "a/" and
        // channels "b" giving "a/b"; the days requested go to ApiManager as the third argument.
        String channels = request.getChannels();
        String startTime = request.getStartTime();
        int endTime = request.getDaysRequested();

        apiManager.getEpgForChannels(basePath + channels, startTime, endTime).enqueue(new Callback<EpgResponse>() {
            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                if (hasErrorResponse(response)) {
                    // A 504 with no body is retried immediately, up to EPG_TIMEOUT_RETRIES times,
                    // before any token handling; after that it fails like any other error.
                    if (isGatewayTimeout(response) && request.countGatewayTimeout() <= EPG_TIMEOUT_RETRIES){
                        // The same request object is passed again, so its timeout count carries
                        // over from one attempt to the next.
                        getEpgForChannels(basePath, request, callback);
                        return;
                    }

                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getEpgForChannels(basePath, request, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiEpgMapper.fromEpgResponse(response.body()));
            }

            @Override
            public void onFailure(Call<EpgResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getChannelStatus(final String basePath, final String channelId, final ApiCallback<ApiTeaserModel> callback) {

        // The concatenated path is used for the request and also given to the mapper.
        final String fullPath = basePath + channelId;

        apiManager.getChannelStatus(fullPath).enqueue(new Callback<TeaserResponse>() {
            @Override
            public void onResponse(Call<TeaserResponse> call, Response<TeaserResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getChannelStatus(basePath, channelId, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiTeaserMapper.fromTeaserResponse(response.body(), fullPath));
            }

            @Override
            public void onFailure(Call<TeaserResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Reads the first entry of a DRM error body and, if it has meta, delivers a
     * DrmValidateResponse built from that meta through onResponse, so a blocked playback still
     * gives the caller its drmfail values. A body-bearing response, an empty or unparseable error
     * list, or a first error without meta ends in onFailure. No token refresh happens on this path
     * and the result is always false.
     */
    private boolean handleDrmResponseStructure(ApiCallback callback, Response response, TokenCheckCallback tokenCheckCallback) {
        Log.d("AuthToken", "Handling response structure.");
        if (response.body() == null) {
            Annotation[] annotations = new Annotation[]{
                    new Json() {
                        @Override
                        public Class<? extends Annotation> annotationType() {
                            return Json.class;
                        }
                    }
            };

            Converter<ResponseBody, ErrorResponseDrm> converter =
                    apiManager.getRetrofit().responseBodyConverter(ErrorResponseDrm.class, annotations);

            ErrorResponseDrm errorResponse;
            try {
                errorResponse = converter.convert(response.errorBody());

                if (errorResponse != null &&
                        errorResponse.getErrors() != null &&
                        !errorResponse.getErrors().isEmpty()) {
                    // Only the first error is examined; any further entries are ignored.
                    ErrorResponseDrm.Error error = (ErrorResponseDrm.Error) errorResponse.getErrors().get(0);
                    if (error != null) {
                        ErrorResponseDrm.Error.Meta meta = error.getMeta();
                        if (meta != null) {
                            DrmValidateResponse drmValidateResponse = new DrmValidateResponse();
                            drmValidateResponse.setDrmfail(meta.getDrmfail());
                            drmValidateResponse.setDrmfailMP4(meta.getDrmfailMP4());
                            callback.onResponse(drmValidateResponse);
                            return false;
                        }
                    }
                }

                callback.onFailure(new Throwable("handleResponseStructure -> " + errorMessage));

            } catch (IOException e) {
                e.printStackTrace();

                callback.onFailure(new Throwable("handleResponseStructure -> " + errorMessage));
            }
        } else {
            callback.onFailure(new Throwable("handleResponseStructure -> " + errorMessage));
        }
        return false;
    }

    /**
     * Shared error handler for the token-aware requests. It parses the error body for an error
     * code and returns true when a retry has been set in motion: 1500 refreshes the Firebase
     * token, 1600 asks the app to refresh the MVPD token, and 1000 clears every token and retries
     * at once. Every other case, including the refreshes being impossible, reports a generic
     * failure to the caller.
     */
    private boolean handleResponseStructure(ApiCallback callback, Response response, TokenCheckCallback tokenCheckCallback) {
        Log.d("AuthToken", "Handling response structure.");
        if (response == null) {
            return false;
        }
        // Only responses without a body are handled; a response with a body returns false without
        // calling the callback.
        if (response.body() == null) {
            Annotation[] annotations = new Annotation[]{
                    new Json() {
                        @Override
                        public Class<? extends Annotation> annotationType() {
                            return Json.class;
                        }
                    }
            };

            Converter<ResponseBody, ErrorResponse> converter =
                    apiManager.getRetrofit().responseBodyConverter(ErrorResponse.class, annotations);

            // Stays 0 if the error body cannot be read or parsed, which matches no case below and
            // leads to the generic failure.
            int errorCode = 0;
            try {
                ErrorResponse errorResponse = converter.convert(response.errorBody());
                if (errorResponse != null) {
                    errorCode = errorResponse.getErrorCode();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (errorCode != 1000) {
                switch (errorCode) {
                    // Firebase session error: retried only if a Firebase token exists; otherwise
                    // the break falls through to the failure below.
                    case 1500:
                        if (handleFirebaseTokenRefresh(tokenCheckCallback)) {
                            return true;
                        }
                        break;
                    // MVPD session error: without a cached MVPD token the switch ends and the
                    // caller gets the failure below.
                    case 1600:
                        Log.d("AuthToken", "Received error code 1600. Refreshing token.");
                        if (isMVPDLoggedIn()) {
                            Log.d("AuthToken", "User is logged with mvpd refreshing token.");
                            dalToAppInterface.refreshMVPDToken(this, tokenCheckCallback);
                            return true;
                        }
                }
            } else {
                // Error 1000 drops every session, but only if one exists; with no token at all the
                // error is reported instead, so the retry after clearing cannot loop, because a
                // second 1000 finds nothing to clear.
                boolean tokens = isMVPDLoggedIn();
                boolean isFirebase = isFireBaseLoggedIn();

                if (tokens || isFirebase) {
                    // Cleared in the app and in ApiManager, so neither side keeps a stale MVPD or
                    // Firebase token after the reset.
                    dalToAppInterface.saveMvpdToken(null, null);
                    dalToAppInterface.saveFirebaseTokens(null, null);
                    apiManager.setMvpdCacheToken(null);
                    apiManager.setFirebaseToken(null);
                    apiManager.setFirebaseRefreshToken(null);
                    if (tokenCheckCallback != null) {
                        // Unlike the refresh paths, the retry runs immediately and synchronously
                        // inside this call.
                        tokenCheckCallback.onTokenChecked(false);
                    }
                    return true;
                }
            }
            callback.onFailure(new Throwable("handleResponseStructure -> " + errorMessage));
        }
        return false;
    }

    /**
     * Retrofit leaves body() null for non-2xx responses, so this treats HTTP errors and successful
     * responses without a body alike.
     */
    private boolean hasErrorResponse(Response response) {
        return (response == null || response.body() == null);
    }

    /**
     * A 504 counts as a timeout only without a body, matching the condition used by
     * hasErrorResponse.
     */
    private boolean isGatewayTimeout(Response response) {
        return (response.body() == null && response.code() == ERROR_TIMEOUT);
    }

    @Override
    public void getPageLayout(final String path, final String platformResource, final ApiCallback<ApiPageLayoutModel> callback) {
        // A new GetPageLayoutCall per request keeps its row counters separate from any other
        // layout load in flight.
        GetPageLayoutCall call = new GetPageLayoutCall();
        call.run(path, platformResource, callback);
    }

    @Override
    public void getTeaserLists(final String path, final ApiCallback<List<ApiTeaserResponseModel>> callback) {
        // Returns all teaser lists of one path mapped to models, with the same token retry as the
        // other calls.
        apiManager.getTeaserList(path).enqueue(new Callback<ParsedTeaserResponse>() {
            @Override
            public void onResponse(Call<ParsedTeaserResponse> call, Response<ParsedTeaserResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getTeaserLists(path, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiTeaserMapper.fromParsedTeaserResponses(response.body()));
            }

            @Override
            public void onFailure(Call<ParsedTeaserResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getCustomParamsExtra(String geoUrl, final ApiCallback<CustParamsResponse> callback) {
        Call<CustParamsResponse> call;
        // Sends the device location only when permission is granted and a location is already
        // loaded; otherwise the geo lookup goes out without one.
        if (locationProvider.isPermissionGranted() && locationProvider.isLocationLoaded()) {
            call = apiManager.getDma(geoUrl, locationProvider.getLocation());
        } else {
            call = apiManager.getDma(geoUrl);
        }
        call.enqueue(new Callback<CustParamsResponse>() {
            @Override
            public void onResponse(Call<CustParamsResponse> call, Response<CustParamsResponse> response) {
                if (response.body() != null) {
                    // Updates the shared CustParamsResponse in place, so later page layout
                    // requests carry the new values.
                    custParamsResponse.setCustParams(response.body().getCustParams());
                }
                // No error handling here: a response without a body, including an HTTP error,
                // reaches onResponse with null.
                callback.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<CustParamsResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getCustomParamsExtraPrecise(final String geoUrl, final ApiCallback<CustParamsResponse> callback) {
        // Waits for a current location fix before the geo lookup, so getCustomParamsExtra can find
        // a loaded location when permission is granted.
        locationProvider.getCurrentLocation(new LocationCallback() {

            @Override
            public void onLocationReturned(@NotNull Location loc) {
                // A null callback is replaced by one that does nothing, so the shared custom
                // params are still updated when the caller wants no answer.
                getCustomParamsExtra(geoUrl, callback != null ? callback : new ApiCallback<CustParamsResponse>() {
                    @Override
                    public void onResponse(CustParamsResponse response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
            }
        });
    }


    @Override
    public boolean isTvProviderEnabled(boolean defaultValue) {
        // The feature flag overrides the default; defaultValue is returned only when the flag is
        // unset (null).
        if (Boolean.TRUE.equals(this.features.getMvpd()))
            return true;
        else if (Boolean.FALSE.equals(this.features.getMvpd()))
            return false;
        else return defaultValue;
    }

    @Override
    public boolean isIapEnabled(boolean defaultValue) {
        // Reads the Elrara flag in the same three-way manner as isTvProviderEnabled.
        if (Boolean.TRUE.equals(this.features.getElrara()))
            return true;
        else if (Boolean.FALSE.equals(this.features.getElrara()))
            return false;
        else return defaultValue;
    }

    @Override
    public boolean isMVPDLoggedIn() {
        // Logged in means a cached MVPD token that is neither null nor empty;
        // handleResponseStructure relies on this for errors 1000 and 1600.
        return (this.apiManager.getMvpdCacheToken() != null && !this.apiManager.getMvpdCacheToken().isEmpty());
    }

    @Override
    public String getMvpdToken() {
        return this.apiManager.getMvpdCacheToken();
    }

    @Override
    public void clearMvpdCache() {
        // Clears ApiManager's MVPD cache and also the app's stored token, so both copies are reset
        // together.
        this.apiManager.clearMvpdCache();
        dalToAppInterface.saveMvpdToken(null, null);
    }

    @Override
    public void setMvpdCacheToken(String token) {
        // Updates only ApiManager's cache; the app's stored copy is not changed by this call.
        this.apiManager.setMvpdCacheToken(token);
    }

    @Override
    public void getPurchaseOptions(final String path, final String restriction, final ApiCallback<PurchaseOptionsResponseModel> callback) {
        // The request carries the brand read from the current ApiConfig at call time, together
        // with the restriction.
        apiManager.firePurchaseOption(path, new PurchaseOptionsRequest(this.apiManager.getApiConfig().brand, restriction)).enqueue(new Callback<PurchaseOptionsResponse>() {
            @Override
            public void onResponse(Call<PurchaseOptionsResponse> call, Response<PurchaseOptionsResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            getPurchaseOptions(path, restriction, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiFireBaseMapper.fromPurchaseOptionsResponse(response.body()));
            }

            @Override
            public void onFailure(Call<PurchaseOptionsResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void sendReceipt(final String path, final ReceiptRequest request, final ApiCallback<ReceiptResponseModel> callback) {
        // Uses the same token-aware retry as the other calls; the retry sends the same request
        // object again.
        apiManager.elraraSendReceipt(path, request).enqueue(new Callback<ReceiptResponse>() {
            @Override
            public void onResponse(Call<ReceiptResponse> call, Response<ReceiptResponse> response) {
                if (hasErrorResponse(response)) {
                    handleResponseStructure(callback, response, new TokenCheckCallback() {
                        @Override
                        public void onTokenChecked(boolean userChanged) {
                            sendReceipt(path, request, callback);
                        }
                    });
                    return;
                }
                callback.onResponse(ApiFireBaseMapper.fromReceiptResponse(response.body()));
            }

            @Override
            public void onFailure(Call<ReceiptResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void mvpdProviderList(final String path, final ApiCallback<MvpdProviderResponse> callback) {
        // No token handling: any response without a body, whatever its status, fails with a fixed
        // message.
        apiManager.mvpdProviderList(path).enqueue(new Callback<MvpdProviderResponse>() {
            @Override
            public void onResponse(Call<MvpdProviderResponse> call, Response<MvpdProviderResponse> response) {
                // Covers non-2xx answers too, since Retrofit gives those a null body.
                if (response.body() == null) {
                    callback.onFailure(new Throwable("Server error. You may be on non-US network."));
                } else {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<MvpdProviderResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void sendDataToLiveRamp(String baseUrl, String extension, LiveRampRequest liveRampRequest) {
        // Nothing is reported back to the caller; success and failure only reach the log.
        apiManager.sendDataToLiveRamp(baseUrl, extension, liveRampRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                // Success needs both a 2xx status and no error body.
                if ((response.errorBody() == null) && (response.isSuccessful())) {
                    Log.i("ApiEvent", "LiveRamp success");
                } else {
                    Log.e("ApiError", "error body - " + response.errorBody());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                Log.e("ApiError", String.valueOf(t.getMessage()));
            }
        });
    }

    /*Config*/

    @Override
    public void setDefaultConfig(ApiManager.ApiConfig apiConfig) {
        // Replaces ApiManager's config; the override methods below then change fields of whatever
        // config ApiManager returns.
        apiManager.setApiConfig(apiConfig);
    }

    @Override
    public ApiManager.ApiConfig getApiConfig() {
        return apiManager.getApiConfig();
    }

    @Override
    public void overrideBrand(String brand) {
        // Changes the config object in place, so later getAuthToken and getPurchaseOptions calls
        // send the new brand.
        apiManager.getApiConfig().brand = brand;
    }

    @Override
    public void overrideAppVersion(String appVersion) {
        apiManager.getApiConfig().appVersion = appVersion;
    }

    @Override
    public void overrideApiVersion(String apiVersion) {
        apiManager.getApiConfig().apiVersion = apiVersion;
    }

    @Override
    public void setPostToGetIgnorePrefixes(List<String> prefixes) {
        // The list is passed to ApiManager as is.
        apiManager.setPostToGetIgnorePrefixes(prefixes);
    }
}
