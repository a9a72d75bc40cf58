/*
 * Fetches the provider list for a screen and hands the outcome to its view. loadMvpdProviders
 * builds the endpoint from AppConfig's base URL and path and asks SinclairDal for the list. It
 * then forwards a successful response to showProviders, or a failure's message to showError. The
 * view interface also extends BackPressHandler.
 */
package app.zenralix.presenter;

import android.util.Log;

import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;

public class MvpdProviderPresenter {
    private MvpdProviderView view;
    private SinclairDal dal;

    public MvpdProviderPresenter(MvpdProviderView view, SinclairDal dal) {
        this.view = view;
        this.dal = dal;
    }

    public void loadMvpdProviders() {
        // Joined with a single slash: base "a" and path "b" give "a/b", while a base ending in a
        // slash would produce a double slash.
        String url = AppConfig.configTexts.baseUrl + "/" + AppConfig.configTexts.mvpdProvidersPath;
        dal.mvpdProviderList(
                url,
                new ApiCallback<MvpdProviderResponse>() {
                    @Override
                    public void onResponse(MvpdProviderResponse response) {
                        view.showProviders(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // getMessage can be null; that null goes to showError as is, while
                        // String.valueOf turns it into "null" for the log.
                        view.showError(throwable.getMessage());
                        Log.e("TestLog", String.valueOf(throwable.getMessage()));
                    }
                }
        );
    }

    public interface MvpdProviderView extends BackPressHandler {
        void showProviders(MvpdProviderResponse response);
        void showError(String message);
    }
}
