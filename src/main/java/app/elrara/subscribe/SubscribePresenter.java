/*
 * Creates styled button models for the subscribe screen and loads purchase options for a country,
 * handing them to the attached ElraraPurchaseView. getContinueButton chooses between a plain and a
 * white-bordered button from the smart_phone boolean resource, and both getters remember the last
 * button built in currentButton.
 */
package app.elrara.subscribe;

import android.content.Context;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraPurchaseView;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.theme.StylingModel;

/**
 * Builds styled buttons and loads purchase options for a ElraraPurchaseView. attachView must run
 * before any getter or loadPurchaseOptions, because context and view are only set there.
 */
public class SubscribePresenter extends BasisObservable {

    private Context context;
    private SinclairDal dal;
    /**
     * Overwritten by every getter call, so it only refers to the most recent button.
     */
    private StyledButtonModel currentButton;
    private ElraraPurchaseView view;
    private StylingModel styling;

    public SubscribePresenter(SinclairDal dal, StylingModel styling) {
        this.dal = dal;
        this.styling = styling;
    }

    private BasisObservable createPhoneButton(String title) {
        currentButton = StyledButtonModel.create(context, title, styling);
        return currentButton;
    }

    private BasisObservable createTabletButton(String title) {
        // Tablet variant: the same button model built with a white border.
        currentButton = StyledButtonModel.createWithWhiteBorder(context, title, styling);
        return currentButton;
    }

    public void attachView(ElraraPurchaseView view) {
		this.view = view;
		// The view doubles as the Context, so attaching a view that is not a Context throws
		// ClassCastException.
		context = (Context) view;
    }

    public StyledButtonModel getSubscribeButton() {
        String text = context.getString(R.string.elrara_subscribe_button);
        return context.getResources().getBoolean(R.bool.smart_phone) ? (StyledButtonModel) createPhoneButton(text) : (StyledButtonModel) createPhoneButton(text);
    }

    public StyledButtonModel getContinueButton() {
        String text = context.getString(R.string.elrara_subscribe_continue_button);
        // Existing users get the subscribe label instead of the continue label.
        if(view.isExistingUser()) {
            text = context.getString(R.string.elrara_subscribe_button);
        }
        // smart_phone true gives the plain phone button, otherwise the white-bordered tablet
        // button.
        return context.getResources().getBoolean(R.bool.smart_phone) ? (StyledButtonModel) createPhoneButton(text) : (StyledButtonModel) createTabletButton(text);
    }

	public void loadPurchaseOptions(String country) {
		dal.getPurchaseOptions(AppConfig.elraraPurchaseOptionsUrl, country, new ApiCallback<PurchaseOptionsResponseModel>() {
			@Override
			public void onResponse(PurchaseOptionsResponseModel respPurchaseOptionsResponseModel) {
				// Results arriving while the view is disconnected, and null results, are dropped
				// without any callback.
				if (!view.isConnected())
					return;
				if (respPurchaseOptionsResponseModel != null) {
					view.showPurchaseOptions(respPurchaseOptionsResponseModel);
				}
			}

			@Override
			public void onFailure(Throwable exc) {
				// The exception message may be null and is passed to showError unchanged.
				view.showError(exc.getMessage());
			}
		});
	}
}
