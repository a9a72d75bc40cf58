/*
 * Drives the sign-in, subscription, password reset, receipt and Elrara token calls through
 * SinclairDal, turning each asynchronous response into a numbered onResult call or an onError
 * message on the supplied view. Success callbacks first drop the response when the view reports it
 * is no longer active; failure callbacks log the exception message and report a string resource
 * error. Access polling shares the handler and pollTask fields: requestAccess creates the handler,
 * then scheduleStatusCheck and pollAccessStatus call each other every 5 seconds until access is
 * granted, a call fails or the deadline passes. The two save methods copy tokens from a result
 * into both the dal and the persistent token store.
 */
package app.elrara.login;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.firebase.ElraraServiceResponseModel;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.ReceiptResponseModel;
import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;

import java.util.Date;

/**
 * Presenter for the Elrara login flow. Each call reports back through ElraraLoginView.onResult
 * with a step number naming the call that finished: 1 sign-in, 2 subscribe, 3 receipt, 4 password
 * reset, 5 customer token, 6 access granted while polling.
 */
public class ElraraLoginPresenter {
    /**
     * Shared by every call; the dal performs the requests and also receives the tokens stored by
     * the save methods.
     */
    private SinclairDal dal;
    /**
     * Used only to resolve error strings and handed to the token store when saving.
     */
    private Context context;
    private SessionTokenStore tokenStore;

    /**
     * Callback contract for the view; isActive, which every success callback checks, is not
     * declared here and so is inherited through BackPressHandler.
     */
    public interface ElraraLoginView extends BackPressHandler {
        /**
         * email is the address passed in for steps 1, 2, 4 and 5, null for step 6 and an empty
         * string for step 3.
         */
        void onResult(int step, FireBaseResponseModel result, String email);
        void onError(String error);
    }

    public ElraraLoginPresenter(SinclairDal dal, SessionTokenStore tokenStore, Context context) {
        this.tokenStore = tokenStore;
        this.dal = dal;
        this.context = context;
    }

    /**
     * Created in requestAccess on the calling thread's Looper; scheduleStatusCheck dereferences
     * it, so polling can only start through requestAccess.
     */
    private Handler handler;
    /**
     * The single status check queued on handler; each reschedule removes the previous one before
     * posting a new one.
     */
    private Runnable pollTask;

    /**
     * Asks for the status at elraraAccessStatusUrl + accessId + "/status", so accessId "a1" gives
     * the base URL followed by "a1/status". A granted response ends polling with step 6, a
     * successful but ungranted response queues another check, and an unsuccessful response or a
     * failure ends polling with an error.
     */
    private void pollAccessStatus(final long startTime, final String accessId, final ElraraLoginView view) {
        final String statusUrl = AppConfig.elraraAccessStatusUrl + accessId + "/status";
        dal.elraraStatus(statusUrl, new ApiCallback<ElraraServiceResponseModel>() {
            @Override
            public void onResponse(ElraraServiceResponseModel response) {
                if (!view.isActive()) return;
                if (response.isSuccess()) {
                    if(response.isAccessGranted()) {
                        FireBaseResponseModel result = new FireBaseResponseModel();
                        result.setAccessToken(response.getToken());
                        view.onResult(6, result, null);
                    } else {
                        // Passes the original startTime on, so the 25-second deadline is measured
                        // from requestAccess and not from this check.
                        scheduleStatusCheck(startTime, accessId, view);
                    }
                } else {
                  view.onError(context.getResources().getString(R.string.elrara_access_status_error));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.elrara_access_status_error));
                Log.e("TestLog", String.valueOf(e.getMessage()));
            }
        });
    }

    // Re-checks the access status every 5 seconds until 25 seconds have passed since startTime.
    private void scheduleStatusCheck(final long startTime, final String accessId, final ElraraLoginView view) {
        // Example: with quick responses, checks run about 5, 10, 15, 20 and 25 seconds after
        // startTime; when the scheduling after the last one finds more than 25000 ms elapsed, it
        // reports the time-out instead of posting.
        final long now = new Date().getTime();
        long diff = now - startTime;
        if(diff > 25000) {
            // Unlike the other errors, this message is a literal rather than a string resource.
            view.onError("Not granted access, time-out for trying to wait for receipt process");
            return;
        }
        // Keeps at most one check pending on this handler if scheduling happens while a check is
        // still queued.
        if(pollTask != null) handler.removeCallbacks(pollTask);
        pollTask = new Runnable() {
            @Override
            public void run() {
                // The view can stop being active during the 5-second delay; polling then ends
                // without any callback.
                if (!view.isActive()) return;
                pollAccessStatus(startTime, accessId, view);
            }
        };
        handler.postDelayed(pollTask, 5000);
    }

    /**
     * Runs when fetchToken gets code 1104 and reports the returned token as step 5, the same step
     * as a direct token fetch, so the view handles both paths alike.
     */
    private void registerWithElrara(final String email, final ElraraLoginView view) {
        // The body holds fixed network, locale, country and currency values; the email is not sent
        // and only travels back in the result.
        final ElraraMiddlewareRegRequest requestBody = new ElraraMiddlewareRegRequest("sample_network", "en_US", "US", "USD");
        dal.elraraRegister(AppConfig.elraraRegisterUrl, requestBody, new ApiCallback<ElraraServiceResponseModel>() {
            @Override
            public void onResponse(ElraraServiceResponseModel response) {
                if (!view.isActive()) return;
                if (response.isSuccess()) {
                    FireBaseResponseModel result = new FireBaseResponseModel();
                    result.setAccessToken(response.getToken());
                    view.onResult(5, result, email);
                } else {
                    view.onError(context.getResources().getString(R.string.elrara_register_error));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.elrara_register_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Records the start time and creates a fresh handler on the calling thread, which must have a
     * Looper; the first status check runs only after the 5-second delay, not immediately.
     */
    public void requestAccess(String accessId, ElraraLoginView view) {
        long startTime = new Date().getTime();
        handler = new Handler();
        scheduleStatusCheck(startTime, accessId, view);
    }

    /**
     * On success, reports step 5 with the token. Code 1104 switches to registerWithElrara instead
     * of showing an error. Any other failure shows the token error.
     */
    public void fetchToken(final String email, final ElraraLoginView view) {
        // No email or credentials go into this request; email is only echoed back in the step 5
        // result.
        dal.elraraGetToken(AppConfig.elraraCustomerTokenUrl, new ApiCallback<ElraraServiceResponseModel>() {
            @Override
            public void onResponse(ElraraServiceResponseModel response) {
                if (!view.isActive()) return;
                if(response.isSuccess()) {
                    FireBaseResponseModel result = new FireBaseResponseModel();
                    result.setAccessToken(response.getToken());
                    view.onResult(5, result, email);
                } else {
                    if (response.getCode() == 1104) {
                        registerWithElrara(email, view);
                    } else {
                        view.onError(context.getResources().getString(R.string.elrara_get_token_error));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.elrara_get_token_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * The response goes to step 4 as is. Unlike the Elrara calls, there is no success check here.
     */
    public void sendFirebasePassword(final String email, final ElraraLoginView view) {
        dal.fireBasePwSend(AppConfig.resetPasswordUrl, email, new ApiCallback<FireBaseResponseModel>() {
            @Override
            public void onResponse(FireBaseResponseModel response) {
                if (!view.isActive()) return;
                view.onResult(4, response, email);
            }
            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.firebase_pasword_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * On success reports step 3 carrying the server message, with the caller's token placed in the
     * uid field; the token is not part of the request, and an unsuccessful response gives the
     * receipt error.
     */
    public void submitReceipt(ReceiptRequest request, final String token, final ElraraLoginView view) {
        dal.sendReceipt(AppConfig.elraraReceiptUrl, request, new ApiCallback<ReceiptResponseModel>() {
            @Override
            public void onResponse(ReceiptResponseModel responseModel) {
                if (!view.isActive()) return;
                if (responseModel.isSuccess()) {
                    FireBaseResponseModel result = new FireBaseResponseModel();
                    result.setMessage(responseModel.getMessage());
                    result.setUid(token);
                    view.onResult(3, result, "");
                } else {
                    view.onError(context.getResources().getString(R.string.firebase_receipt_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.firebase_receipt_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    public void signInWithFirebase(final String email, String password, final ElraraLoginView view) {
        // The response reaches step 1 without a success check, so deciding whether sign-in worked
        // is left to the view.
        dal.fireBaseLogin(AppConfig.loginUrl, email, password, new ApiCallback<FireBaseResponseModel>() {
            @Override
            public void onResponse(FireBaseResponseModel responseModel) {
                if (!view.isActive()) return;
                view.onResult(1, responseModel, email);
            }
            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.elrara_sign_in_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    public void subscribeWithFirebase(final String email, String password, final ElraraLoginView view) {
        // Uses the same dal login call as signInWithFirebase but against subscribeUrl, and reports
        // step 2 with the unchecked response.
        dal.fireBaseLogin(AppConfig.subscribeUrl, email, password, new ApiCallback<FireBaseResponseModel>() {
            @Override
            public void onResponse(FireBaseResponseModel response) {
                if(!view.isActive()) return;
                view.onResult(2, response, email);
            }

            @Override
            public void onFailure(Throwable e) {
                view.onError(context.getResources().getString(R.string.elrara_subscribe_error));
                Log.e("TestLog",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Sets the token on the dal for later requests and persists it through tokenStore.
     */
    public void saveElraraToken(FireBaseResponseModel elraraResponseModel, ElraraLoginView view) {
        dal.setElraraToken(elraraResponseModel.getAccessToken());
        tokenStore.saveElraraToken(context, elraraResponseModel.getAccessToken());
    }

    /**
     * Stores access and refresh tokens on the dal and persists both together with the email; a
     * null token in the result is passed through as is.
     */
    public void saveFirebaseTokens(FireBaseResponseModel elraraResponseModel, String email, ElraraLoginView view) {
        dal.setFireBaseToken(elraraResponseModel.getAccessToken());
        dal.setFireBaseRefreshToken(elraraResponseModel.getRefreshToken());
        tokenStore.saveFirebaseTokens(context, elraraResponseModel.getAccessToken(), elraraResponseModel.getRefreshToken(), email);
    }
}
